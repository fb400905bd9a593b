package io.quarkus.smallrye.context.runtime;

import io.quarkus.runtime.ShutdownContext;
import io.smallrye.context.SmallRyeManagedExecutor;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

public class SmallRyeContextPropagationRecorder {

    public void configureRuntime(ExecutorService executor, ShutdownContext shutdownContext) {
    }

    public Supplier<SmallRyeManagedExecutor> initializeManagedExecutor(ExecutorService executor) {
        return () -> null;
    }
}
