/*
 * Prepares context propagation at startup. A SmallRyeContextPropagationRecorder is configured with
 * the executor under proxykey54 and the shutdown context. It then builds a managed executor from
 * that same executor and stores it under proxykey63.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        // Two slots are allocated, but only slot 0 is written.
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();
        Object executor = startupContext.getValue("proxykey54");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = (SmallRyeContextPropagationRecorder) slots[0];
        // configureRuntime runs before initializeManagedExecutor, and both read proxykey54, so
        // that key must be stored by an earlier task.
        smallRyeContextPropagationRecorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
        startupContext.putValue("proxykey63", smallRyeContextPropagationRecorder.initializeManagedExecutor((ExecutorService) startupContext.getValue("proxykey54")));
    }
}
