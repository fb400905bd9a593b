package io.quarkus.datasource.runtime;

import io.quarkus.runtime.RuntimeValue;

public class DataSourcesHealthSupportRecorder {

    public RuntimeValue<DataSourcesHealthSupport> configureDataSourcesHealthSupport(DataSourcesBuildTimeConfig config) {
        return new RuntimeValue<>(new DataSourcesHealthSupport());
    }
}
