package io.quarkus.agroal.runtime;

import io.agroal.api.AgroalDataSource;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;

import java.util.function.Supplier;

public class AgroalRecorder {

    public Supplier<DataSourceSupport> dataSourceSupportSupplier(DataSourceSupport dataSourceSupport) {
        return () -> dataSourceSupport;
    }

    public Supplier<AgroalDataSource> agroalDataSourceSupplier(String dataSourceName, DataSourcesRuntimeConfig config) {
        return () -> null;
    }
}
