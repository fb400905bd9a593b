package io.quarkus.vertx.runtime;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Vertx;

import java.util.Map;
import java.util.function.Supplier;

public class VertxRecorder {

    public void configureVertx(Supplier<Vertx> vertx, Map<String, ?> messageConsumers, LaunchMode launchMode,
            ShutdownContext shutdownContext, Map<Class<?>, ?> codecs) {
    }

    public Vertx forceStart(Supplier<Vertx> vertx) {
        return vertx.get();
    }
}
