/*
 * Passes the build-time data-source config to
 * DataSourcesHealthSupportRecorder.configureDataSourcesHealthSupport and stores the result in the
 * StartupContext under "proxykey56" for later tasks to read by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        {
            results[0] = new DataSourcesHealthSupportRecorder();
        }

        {
            // This reads the build-time config object from a static field of Config, not the
            // runtime data-source config that the Agroal task uses.
            results[2] = Config.DataSourcesBuildTimeConfig;
        }

        final Object proxy3 = results[2];
        startupContext.putValue("proxykey56", ((DataSourcesHealthSupportRecorder) results[0]).configureDataSourcesHealthSupport((DataSourcesBuildTimeConfig) proxy3));
    }
}
