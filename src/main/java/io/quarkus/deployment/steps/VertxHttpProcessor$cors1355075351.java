/*
 * Builds the CORS handler from the runtime HTTP configuration held in Config.HttpConfiguration_2
 * and stores it in the startup context under "proxykey42". The finalizeRouter task reads that key
 * to build its priority-300 filter, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        // deploy_0 writes only slots 0 and 2, so three slots are enough; slot 1 is never set.
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] mainSlots) {
        mainSlots[2] = Config.HttpConfiguration_2;
        HttpConfiguration httpConfiguration = (HttpConfiguration) mainSlots[2];
        mainSlots[0] = new CORSRecorder(httpConfiguration);
        startupContext.putValue("proxykey42", ((CORSRecorder) mainSlots[0]).corsHandler());
    }
}
