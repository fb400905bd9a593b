/*
 * Creates the default OIDC token cache at startup. A fresh OidcRecorder receives the OIDC
 * configuration from Config and the value stored under proxykey61, and the result is stored under
 * proxykey78.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    public OidcBuildStep$addDefaultCacheBean1770137752() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new OidcRecorder();
        slots[2] = Config.OidcConfig;
        OidcRecorder oidcRecorder = (OidcRecorder) slots[0];
        OidcConfig oidcConfig = (OidcConfig) slots[2];
        Object vertx = startupContext.getValue("proxykey61");
        // proxykey61 must already be stored by an earlier task, and any task that reads proxykey78
        // has to run after this one.
        startupContext.putValue("proxykey78", oidcRecorder.setupTokenCache(oidcConfig, (Supplier) vertx));
    }
}
