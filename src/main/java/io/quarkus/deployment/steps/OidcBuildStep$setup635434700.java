/*
 * Sets up OIDC at startup by passing the OIDC configuration, the value stored under proxykey61 and
 * the TLS configuration to a fresh OidcRecorder, then stores what setup returns under proxykey75.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup635434700 implements StartupTask {

    public OidcBuildStep$setup635434700() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new OidcRecorder();
        slots[2] = Config.OidcConfig;
        slots[3] = Config.TlsConfig;
        OidcRecorder oidcRecorder = (OidcRecorder) slots[0];
        OidcConfig oidcConfig = (OidcConfig) slots[2];
        Object vertx = startupContext.getValue("proxykey61");
        TlsConfig tlsConfig = (TlsConfig) slots[3];
        // The value under proxykey61 is only cast to Supplier, so an earlier task must have stored
        // a Supplier there or the cast fails here.
        startupContext.putValue("proxykey75", oidcRecorder.setup(oidcConfig, (Supplier) vertx, tlsConfig));
    }
}
