package io.quarkus.datasource.runtime;

import io.quarkus.runtime.generated.Config;

/** The health check of the default data source, {@code quarkus.datasource.health*}. */
public class DataSourcesBuildTimeConfig {

    public final boolean healthExclude = Config.value("quarkus.datasource.health-exclude", Boolean.class, false);
    public final boolean healthEnabled = Config.value("quarkus.datasource.health.enabled", Boolean.class, true);
}
