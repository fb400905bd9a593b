/*
 * Creates the Vert.x instance and hands out suppliers of it and of its event loop groups.
 * configureVertx must run before mainSupplier or bossSupplier, because they bind the vertx field
 * at the moment of the call. If it is still null, building the method reference throws
 * NullPointerException.
 */
package io.quarkus.vertx.core.runtime;

import io.netty.channel.EventLoopGroup;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import io.vertx.core.impl.VertxInternal;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxCoreRecorder {

    private VertxInternal vertx;

    /** Creates the one Vert.x of the program, closed at shutdown. */
    public Supplier<Vertx> configureVertx(VertxConfiguration config, LaunchMode launchMode, ShutdownContext shutdownContext,
            List<Consumer<VertxOptions>> customizers, ExecutorService executor) {
        VertxOptions options = new VertxOptions().setWorkerPoolSize(config.workerPoolSize);
        // The event loop count is changed only when it is configured; otherwise Vert.x keeps its
        // own default.
        config.eventLoopsPoolSize.ifPresent(options::setEventLoopPoolSize);
        // Customizers run after the configured values are applied, so they can override them.
        customizers.forEach(customizer -> customizer.accept(options));
        VertxInternal created = (VertxInternal) Vertx.vertx(options);
        // The shutdown task blocks until the close completes.
        shutdownContext.addShutdownTask(() -> created.close().toCompletionStage().toCompletableFuture().join());
        vertx = created;
        return () -> created;
    }

    /** The event loops. */
    public Supplier<EventLoopGroup> mainSupplier() {
        return vertx::getEventLoopGroup;
    }

    /** The acceptor loop. */
    public Supplier<EventLoopGroup> bossSupplier() {
        return vertx::getAcceptorEventLoopGroup;
    }
}
