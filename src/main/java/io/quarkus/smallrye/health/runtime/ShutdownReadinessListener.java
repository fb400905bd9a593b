package io.quarkus.smallrye.health.runtime;

import io.quarkus.runtime.shutdown.ShutdownListener;

import java.util.concurrent.CompletionStage;

public class ShutdownReadinessListener implements ShutdownListener {

    @Override
    public CompletionStage<?> preShutdown() {
        return java.util.concurrent.CompletableFuture.completedFuture(null);
    }
}
