/*
 * Starts the service against its database and checks the Agroal data source bean. It must connect,
 * and excluding it from health must drop it from the readiness output. Readiness must still answer
 * 200 after the backend behind a pooled connection is killed. Credentials carried in the JDBC URL
 * must work when the username and password settings are blank.
 */
package io.quarkus.agroal.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.ArcContainer;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.TestService;
import io.quarkus.runtime.generated.Config;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class AgroalRecorderTest {

    @Test
    void dataSourceBeanConnectsAndHealthExcludeSkipsIt() throws Exception {
        try (TestService service = TestService.start("quarkus.datasource.health-exclude=true");
                Connection connection = ArcContainer.current().instance(AgroalDataSource.class).getConnection();
                ResultSet result = connection.createStatement().executeQuery("select current_database()")) {
            result.next();
            // The connection must report the database named service, so the bean points at the
            // configured database.
            assertEquals("service", result.getString(1));
            String ready = service.get("/q/health/ready").body();
            // With health-exclude set, readiness must not list the check named <default>; the body
            // is passed as the failure message.
            assertFalse(ready.contains("<default>"), ready);
        }
    }

    @Test
    void deadPooledConnectionIsReplacedAndTheUrlMayCarryTheCredentials() throws Exception {
        DataSourcesRuntimeConfig config;
        try (TestService service = TestService.start()) {
            config = Config.DataSourcesRuntimeConfig;
            // Records the backend process id of a pooled connection, so that a separate
            // DriverManager connection outside the pool can end it.
            int pid;
            try (Connection pooled = ArcContainer.current().instance(AgroalDataSource.class).getConnection();
                    ResultSet result = pooled.createStatement().executeQuery("select pg_backend_pid()")) {
                result.next();
                pid = result.getInt(1);
            }
            try (Connection other = DriverManager.getConnection(config.url, config.username, config.password);
                    PreparedStatement terminate = other.prepareStatement("select pg_terminate_backend(?, 5000)")) {
                terminate.setInt(1, pid);
                terminate.execute();
            }
            // Readiness still answers 200, so the dead connection left in the pool does not fail
            // the check.
            assertEquals(200, service.get("/q/health/ready").statusCode());
        }
        // config was read during the first start and is still usable after close. The second start
        // gets the credentials only as URL query parameters, with the username and password
        // settings set to empty values.
        String url = config.url + "?user=" + config.username + "&password=" + config.password;
        try (TestService service = TestService.start("quarkus.datasource.jdbc.url=" + url,
                "quarkus.datasource.username=", "quarkus.datasource.password=")) {
            assertEquals(200, service.get("/q/health/ready").statusCode());
        }
    }
}
