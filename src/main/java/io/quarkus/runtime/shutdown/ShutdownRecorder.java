/*
 * Keeps the listeners and the timeout in static fields so that the static runShutdown can reach
 * them without an instance. setListeners has to run first; until it does, runShutdown finds no
 * listeners and no config and returns at once.
 */
package io.quarkus.runtime.shutdown;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.jboss.logging.Logger;

public class ShutdownRecorder {

    private static final Logger LOG = Logger.getLogger(ShutdownRecorder.class);

    private static volatile List<ShutdownListener> listeners = List.of();
    private static volatile ShutdownConfig shutdownConfig;

    private final ShutdownConfig config;

    public ShutdownRecorder(ShutdownConfig config) {
        this.config = config;
    }

    public void setListeners(List<ShutdownListener> list) {
        // Null entries are dropped and the result is an unmodifiable list. A second call replaces
        // both the list and the config.
        listeners = list.stream().filter(Objects::nonNull).toList();
        shutdownConfig = config;
    }

    /**
     * Tells each listener that shutdown begins, then waits for them all, up to
     * {@code quarkus.shutdown.timeout}; with no timeout it does not wait.
     */
    public static void runShutdown() {
        List<ShutdownListener> current = listeners;
        // The list is cleared before notifying, so a later runShutdown call tells no listener
        // twice.
        listeners = List.of();
        // Every listener is told before any waiting starts, so they drain side by side. This
        // happens even when no wait follows.
        CompletableFuture<?>[] done = current.stream().map(l -> l.preShutdown().toCompletableFuture())
                .toArray(CompletableFuture[]::new);
        if (shutdownConfig == null || shutdownConfig.timeout.isEmpty()) {
            return;
        }
        try {
            // Waits for all stages together, at most the timeout. With 10s, one stage done in 3s
            // and another never done, it returns after 10s with the warning. A stage that fails
            // ends in the error log instead.
            CompletableFuture.allOf(done).get(shutdownConfig.timeout.get().toMillis(), TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            LOG.warn("Shutdown timeout reached with requests still in flight");
        } catch (Exception e) {
            LOG.error("Shutdown listener failed", e);
        }
    }
}
