/*
 * Registers OpenAPI handling at startup. An OpenApiRecorder built around the HTTP configuration
 * produces an automatic security filter supplier, stored under proxykey90, and a handler built
 * from the OpenAPI runtime configuration, stored under proxykey92.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler1940298767 implements StartupTask {

    public SmallRyeOpenApiProcessor$handler1940298767() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[3] = Config.HttpConfiguration_2;
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[3];
        // The recorder takes the HTTP configuration wrapped in a RuntimeValue rather than the
        // object itself.
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        OpenApiRecorder openApiRecorder = new OpenApiRecorder(runtimeValue);
        slots[0] = openApiRecorder;
        OpenApiRecorder openApiRecorder2 = (OpenApiRecorder) slots[0];
        startupContext.putValue("proxykey90", openApiRecorder2.autoSecurityFilterSupplier(null));
        slots[2] = Config.OpenApiRuntimeConfig;
        // Both values come from the same recorder instance, and the supplier is stored before the
        // handler is created.
        startupContext.putValue("proxykey92", openApiRecorder2.handler((OpenApiRuntimeConfig) slots[2]));
    }
}
