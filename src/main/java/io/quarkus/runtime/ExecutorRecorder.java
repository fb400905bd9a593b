/*
 * Builds the worker pool from ThreadPoolConfig and registers a shutdown task that stops it. The
 * task waits up to shutdownTimeout for running work before it forces the pool to stop.
 */
package io.quarkus.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.jboss.threads.ContextHandler;
import org.jboss.threads.EnhancedQueueExecutor;

public class ExecutorRecorder {

    private final ThreadPoolConfig config;

    public ExecutorRecorder(ThreadPoolConfig config) {
        this.config = config;
    }

    /** The program's worker pool; the factory and context handler are used where given. */
    public ExecutorService setupRunTime(ShutdownContext shutdownContext, LaunchMode launchMode,
            ThreadFactory threadFactory, ContextHandler<Executor> contextHandler) {
        EnhancedQueueExecutor.Builder builder = new EnhancedQueueExecutor.Builder()
                .setCorePoolSize(config.coreThreads)
                .setMaximumPoolSize(config.maxThreads)
                .setMaximumQueueSize(config.queueSize)
                .setKeepAliveTime(config.keepAliveTime)
                .setRegisterMBean(false);
        // A null factory or handler keeps the builder's default.
        if (threadFactory != null) {
            builder.setThreadFactory(threadFactory);
        }
        if (contextHandler != null) {
            builder.setContextHandler(contextHandler);
        }
        EnhancedQueueExecutor executor = builder.build();
        shutdownContext.addShutdownTask(() -> {
            // Stops new tasks, while queued and running ones may finish.
            executor.shutdown();
            try {
                if (!executor.awaitTermination(config.shutdownTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                    // The wait timed out, so shutdownNow interrupts the threads still running.
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                // Restores the interrupt flag so that the thread running the shutdown still sees
                // it.
                Thread.currentThread().interrupt();
            }
        });
        return executor;
    }
}
