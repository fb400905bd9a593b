/*
 * Checks the health endpoints. Readiness is UP, with the data source check named <default>, and
 * after shutdown runs it includes a Graceful Shutdown check that is down. A wrong data source
 * password turns the overall status DOWN with 503. With no checks, liveness answers UP and the
 * started endpoint follows the configured empty-checks outcome.
 */
package io.quarkus.smallrye.health.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.TestService;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.vertx.core.json.JsonObject;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class HealthTest {

    @Test
    void readinessFollowsDataSourceAndShutdown() throws Exception {
        try (TestService service = TestService.start()) {
            HttpResponse<String> ready = service.get("/q/health/ready");
            assertEquals(200, ready.statusCode());
            assertTrue(ready.body().startsWith("{\"status\":\"UP\""), ready.body());
            assertTrue(ready.body().contains("\"<default>\":\"UP\""), ready.body());
            ShutdownRecorder.runShutdown();
            // HealthHandler.check builds the JSON entry expected for a check with this name and a
            // false status, so contains compares whole entries.
            JsonObject shutdownDown = HealthHandler.check("Graceful Shutdown", false);
            assertTrue(new SmallRyeReadinessHandler().checks().contains(shutdownDown));
        }
        // A wrong password makes the data source check fail, so the combined endpoint answers 503.
        try (TestService service = TestService.start("quarkus.datasource.password=wrong")) {
            HttpResponse<String> all = service.get("/q/health");
            assertEquals(503, all.statusCode());
            assertTrue(all.body().contains("\"<default>\":\"DOWN"), all.body());
        }
    }

    @Test
    void emptyChecksAnswerTheConfiguredOutcome() throws Exception {
        try (TestService service = TestService.start()) {
            HttpResponse<String> live = service.get("/q/health/live");
            assertEquals(200, live.statusCode());
            assertEquals("{\"status\":\"UP\",\"checks\":[]}", live.body());
        }
        try (TestService service = TestService.start("io.smallrye.health.emptyChecksOutcome=DOWN")) {
            HttpResponse<String> started = service.get("/q/health/started");
            assertEquals(503, started.statusCode());
            assertEquals("{\"status\":\"DOWN\",\"checks\":[]}", started.body());
        }
    }
}
