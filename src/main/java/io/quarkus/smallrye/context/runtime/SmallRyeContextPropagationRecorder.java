/*
 * Sets up context propagation on the program's executor. configureRuntime registers a context
 * manager that uses the executor and drops that manager at shutdown. initializeManagedExecutor
 * wraps the same executor through the registered manager, so it has to run after configureRuntime.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.runtime.ShutdownContext;
import io.smallrye.context.SmallRyeContextManager;
import io.smallrye.context.SmallRyeContextManagerProvider;
import io.smallrye.context.SmallRyeManagedExecutor;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

public class SmallRyeContextPropagationRecorder {

    /** Registers the context manager, with the program's executor as its default, until shutdown. */
    public void configureRuntime(ExecutorService executor, ShutdownContext shutdownContext) {
        SmallRyeContextManagerProvider provider = SmallRyeContextManagerProvider.instance();
        // registerOnProvider makes build register the manager with the provider, which is how
        // getManager in initializeManagedExecutor finds it.
        SmallRyeContextManager manager = provider.getContextManagerBuilder().registerOnProvider()
                .addDiscoveredThreadContextProviders().addDiscoveredContextManagerExtensions()
                .withDefaultExecutorService(executor).build();
        shutdownContext.addShutdownTask(() -> provider.releaseContextManager(manager));
    }

    public Supplier<SmallRyeManagedExecutor> initializeManagedExecutor(ExecutorService executor) {
        SmallRyeManagedExecutor managedExecutor = SmallRyeContextManagerProvider.getManager()
                .newManagedExecutorBuilder().withExecutorService(executor).build();
        // The managed executor is built once, here, so every get returns the same instance.
        return () -> managedExecutor;
    }
}
