package io.quarkus.runtime.shutdown;

import java.util.concurrent.CompletionStage;

/** Told when the program begins to stop, before the shutdown tasks run. */
public interface ShutdownListener {

    /** Shutdown begins; the stage completes once this listener has nothing left in flight. */
    CompletionStage<?> preShutdown();
}
