/*
 * Reads the Vert.x pool sizes. The worker pool defaults to 20, and an unset event loop count stays
 * empty so that Vert.x picks it.
 */
package io.quarkus.vertx.core.runtime.config;

import io.quarkus.runtime.generated.Config;

import java.util.Optional;

/** Vert.x, {@code quarkus.vertx.*}. */
public class VertxConfiguration {

    public final Optional<Integer> eventLoopsPoolSize = Config.optional("quarkus.vertx.event-loops-pool-size", Integer.class);
    public final int workerPoolSize = Config.value("quarkus.vertx.worker-pool-size", Integer.class, 20);
}
