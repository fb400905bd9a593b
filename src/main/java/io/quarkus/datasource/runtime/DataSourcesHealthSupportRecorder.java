/*
 * Wraps the health-check exclusions. Setting health-exclude leaves out the data source named
 * "<default>"; otherwise none are left out.
 */
package io.quarkus.datasource.runtime;

import io.quarkus.runtime.RuntimeValue;

import java.util.Set;

public class DataSourcesHealthSupportRecorder {

    public RuntimeValue<DataSourcesHealthSupport> configureDataSourcesHealthSupport(DataSourcesBuildTimeConfig config) {
        return new RuntimeValue<>(new DataSourcesHealthSupport(config.healthExclude ? Set.of("<default>") : Set.of()));
    }
}
