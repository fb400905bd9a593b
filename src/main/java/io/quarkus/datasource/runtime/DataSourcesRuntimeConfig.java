/*
 * Reads the default data source's settings when constructed. The url, username and password stay
 * null when unset.
 */
package io.quarkus.datasource.runtime;

import io.quarkus.runtime.generated.Config;

/** The default data source, {@code quarkus.datasource.*}. */
public class DataSourcesRuntimeConfig {

    public final String url = Config.value("quarkus.datasource.jdbc.url", String.class, null);
    public final String username = Config.value("quarkus.datasource.username", String.class, null);
    public final String password = Config.value("quarkus.datasource.password", String.class, null);
    /**
     * The pool keeps at least minSize connections and at most maxSize, 0 and 20 by default.
     */
    public final int minSize = Config.value("quarkus.datasource.jdbc.min-size", Integer.class, 0);
    public final int maxSize = Config.value("quarkus.datasource.jdbc.max-size", Integer.class, 20);
}
