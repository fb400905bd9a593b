/*
 * Startup task that asks an AgroalRecorder for a data-source supplier for the data source named
 * "<default>", built from the runtime data-source config, and publishes it in the StartupContext
 * under "proxykey81" so later startup tasks can read it back by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        {
            results[0] = new AgroalRecorder();
        }

        {
            results[2] = Config.DataSourcesRuntimeConfig;
        }

        final Object proxy3 = results[2];
        // The config slot is read into a local and cast before the call; the stored value is
        // whatever agroalDataSourceSupplier returns, and its key string is the only link to
        // readers.
        startupContext.putValue("proxykey81", ((AgroalRecorder) results[0]).agroalDataSourceSupplier("<default>", (DataSourcesRuntimeConfig) proxy3));
    }
}
