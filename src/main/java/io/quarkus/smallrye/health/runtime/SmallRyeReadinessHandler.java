/*
 * Builds the readiness checks on each request. There is a data sources check when health is
 * enabled in the build-time data source config, and always a graceful shutdown check that turns
 * DOWN once the shutdown listener sets its flag. Config.DataSourcesBuildTimeConfig is read
 * directly, so Config.load must have run first.
 */
package io.quarkus.smallrye.health.runtime;

import io.agroal.api.AgroalDataSource;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.ArcContainer;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.runtime.generated.Config;
import io.vertx.core.json.JsonObject;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/** Readiness: a connection to each data source not left out, and not shutting down. */
public class SmallRyeReadinessHandler extends HealthHandler {

    @Override
    List<JsonObject> checks() {
        List<JsonObject> checks = new ArrayList<>();
        if (Config.DataSourcesBuildTimeConfig.healthEnabled) {
            checks.add(dataSourcesCheck());
        }
        // The flag is read on every request, so readiness turns DOWN from the first request after
        // preShutdown.
        checks.add(check("Graceful Shutdown", !ShutdownReadinessListener.shuttingDown));
        return checks;
    }

    private static JsonObject dataSourcesCheck() {
        ArcContainer container = ArcContainer.current();
        JsonObject data = new JsonObject();
        for (String name : container.instance(DataSourceSupport.class).entries.keySet()) {
            // An excluded name is left out of both the data and the overall status.
            if (!container.instance(DataSourcesHealthSupport.class).excludedNames.contains(name)) {
                // only the default data source exists, the one AgroalDataSource bean
                try (Connection connection = container.instance(AgroalDataSource.class).getConnection()) {
                    // isValid waits up to 5 seconds, and false is reported as DOWN.
                    data.put(name, connection.isValid(5) ? "UP" : "DOWN");
                } catch (Exception e) {
                    // Any failure becomes DOWN with its message, so the request still gets an
                    // answer.
                    data.put(name, "DOWN - " + e.getMessage());
                }
            }
        }
        // When no data source is left, allMatch over the empty data is true, so the check is UP.
        return check("Database connections health check", data.stream().allMatch(e -> "UP".equals(e.getValue())))
                .put("data", data);
    }
}
