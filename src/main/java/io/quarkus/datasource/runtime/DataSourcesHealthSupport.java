package io.quarkus.datasource.runtime;

import java.util.Set;

/** The names of the data sources left out of health checks. */
public class DataSourcesHealthSupport {

    public final Set<String> excludedNames;

    public DataSourcesHealthSupport(Set<String> excludedNames) {
        this.excludedNames = excludedNames;
    }
}
