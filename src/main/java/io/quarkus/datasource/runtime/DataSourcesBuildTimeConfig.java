package io.quarkus.datasource.runtime;

public class DataSourcesBuildTimeConfig {
}
