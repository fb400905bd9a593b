/*
 * Starts standalone RESTEasy request handling at startup. A ResteasyStandaloneRecorder is built
 * around the HTTP configuration, and a ResteasyVertxConfig is filled in. Both feed
 * vertxRequestHandler together with the values under proxykey61 and proxykey54. The handler is
 * stored under proxykey155 before start runs with the shutdown context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {
    public ResteasyStandaloneBuildStep$boot1866225954() {}

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[4] = Config.HttpConfiguration_2;
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[4];
        // The recorder takes the HTTP configuration wrapped in a RuntimeValue rather than the
        // configuration object itself.
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        ResteasyStandaloneRecorder resteasyStandaloneRecorder = new ResteasyStandaloneRecorder(runtimeValue);
        slots[0] = resteasyStandaloneRecorder;
        slots[2] = new ResteasyVertxConfig();
        ResteasyVertxConfig resteasyVertxConfig = (ResteasyVertxConfig) slots[2];
        resteasyVertxConfig.responseBufferSize = 8191;
        slots[3] = resteasyVertxConfig;
        Object vertx = startupContext.getValue("proxykey61");
        Object executor = startupContext.getValue("proxykey54");
        ResteasyVertxConfig resteasyVertxConfig2 = (ResteasyVertxConfig) slots[3];
        ResteasyStandaloneRecorder resteasyStandaloneRecorder2 = (ResteasyStandaloneRecorder) slots[0];
        // The handler is stored in the context before start is called, so it is already available
        // when start runs.
        startupContext.putValue("proxykey155", resteasyStandaloneRecorder2.vertxRequestHandler((Supplier) vertx, (Executor) executor, resteasyVertxConfig2));
        // start receives the ShutdownContext that is stored under its own class name, together
        // with the flag false.
        resteasyStandaloneRecorder2.start((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }
}
