package io.quarkus.runtime;

/**
 * One startup task: builds part of the running service and hands values to later tasks through
 * the context.
 */
public interface StartupTask {

    void deploy(StartupContext context);
}
