package io.quarkus.runtime.shutdown;

import io.quarkus.runtime.generated.Config;

import java.time.Duration;
import java.util.Optional;

public class ShutdownConfig {

    /** How long shutdown waits for the listeners, {@code quarkus.shutdown.timeout}; unset: no wait. */
    public final Optional<Duration> timeout = Config.optional("quarkus.shutdown.timeout", Duration.class);
}
