package io.quarkus.vertx.runtime;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;
import io.vertx.core.eventbus.Message;
import io.vertx.core.eventbus.MessageCodec;

import java.util.Map;
import java.util.function.Supplier;

public class VertxRecorder {

    /** Registers the default codec of each type and the consumer of each address; they close with Vert.x. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void configureVertx(Supplier<Vertx> vertx, Map<String, Handler<Message<Object>>> messageConsumers,
            LaunchMode launchMode, ShutdownContext shutdownContext, Map<Class<?>, MessageCodec<?, ?>> codecs) {
        EventBus eventBus = vertx.get().eventBus();
        codecs.forEach((type, codec) -> eventBus.registerDefaultCodec((Class) type, codec));
        messageConsumers.forEach(eventBus::consumer);
    }

    /** Makes sure Vert.x is created and returns it. */
    public Vertx forceStart(Supplier<Vertx> vertx) {
        return vertx.get();
    }
}
