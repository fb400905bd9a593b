package io.quarkus.smallrye.health.runtime;

import io.quarkus.runtime.shutdown.ShutdownListener;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/** Makes readiness DOWN once shutdown begins. */
public class ShutdownReadinessListener implements ShutdownListener {

    static volatile boolean shuttingDown;

    /** Made once per start: the program starts ready. */
    public ShutdownReadinessListener() {
        shuttingDown = false;
    }

    @Override
    public CompletionStage<?> preShutdown() {
        shuttingDown = true;
        return CompletableFuture.completedFuture(null);
    }
}
