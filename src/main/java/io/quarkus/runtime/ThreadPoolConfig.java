/*
 * Reads the worker pool settings once, when an instance is built, with each field falling back to
 * a fixed default when its property is unset.
 */
package io.quarkus.runtime;

import io.quarkus.runtime.generated.Config;

import java.time.Duration;

/** The worker thread pool, {@code quarkus.thread-pool.*}. */
public class ThreadPoolConfig {

    public final int coreThreads = Config.value("quarkus.thread-pool.core-threads", Integer.class, 1);
    /**
     * The default is the larger of eight threads per processor and 200, so 4 processors give
     * max(32, 200) = 200 and 32 processors give 256.
     */
    public final int maxThreads = Config.value("quarkus.thread-pool.max-threads", Integer.class,
            Math.max(8 * Runtime.getRuntime().availableProcessors(), 200));
    public final int queueSize = Config.value("quarkus.thread-pool.queue-size", Integer.class, Integer.MAX_VALUE);
    public final Duration keepAliveTime = Config.value("quarkus.thread-pool.keep-alive-time", Duration.class,
            Duration.ofSeconds(30));
    public final Duration shutdownTimeout = Config.value("quarkus.thread-pool.shutdown-timeout", Duration.class,
            Duration.ofMinutes(1));
}
