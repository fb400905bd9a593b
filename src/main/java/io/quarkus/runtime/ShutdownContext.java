/*
 * Collects tasks for shutdown; StartupContext runs them last added first.
 */
package io.quarkus.runtime;

public interface ShutdownContext {

    void addShutdownTask(Runnable task);
}
