/*
 * Creates the main router from the supplier under "proxykey61" and stores it under "proxykey68".
 * It then builds a Mutiny router from that value and stores it under "proxykey70".
 * initializeRouter and finalizeRouter read "proxykey68", and finalizeRouter also reads
 * "proxykey70", so this task must run before both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] mainSlots) {
        mainSlots[2] = Config.HttpBuildTimeConfig;
        mainSlots[3] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) mainSlots[2];
        HttpConfiguration httpConfiguration = (HttpConfiguration) mainSlots[3];
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        mainSlots[0] = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        Object proxyObject = startupContext.getValue("proxykey61");
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) mainSlots[0];
        startupContext.putValue("proxykey68", vertxHttpRecorder.initializeRouter((Supplier) proxyObject));
        // The Mutiny router is built from the value read back under "proxykey68", the same key
        // later tasks use for the main router.
        Object proxyObject2 = startupContext.getValue("proxykey68");
        startupContext.putValue("proxykey70", vertxHttpRecorder.createMutinyRouter((RuntimeValue) proxyObject2));
    }
}
