/*
 * Checks that the OpenAPI document carries the configured title: in YAML by default, and in JSON
 * when asked for by the format=json query parameter or by an Accept header of application/json.
 */
package io.quarkus.smallrye.openapi.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.TestService;
import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

class OpenApiRecorderTest {

    @Test
    void servesYamlOrJsonWithTheConfiguredTitle() throws Exception {
        try (TestService service = TestService.start("mp.openapi.extensions.smallrye.info.title=Trusty API")) {
            String yaml = service.get("/q/openapi").body();
            assertTrue(yaml.contains("title: Trusty API"), yaml);
            String json = service.get("/q/openapi?format=json").body();
            // The JSON answers are parsed, so the title is read from info.title rather than
            // matched as text.
            assertEquals("Trusty API", new JsonObject(json).getJsonObject("info").getString("title"));
            json = service.send(service.request("/q/openapi").header("Accept", "application/json")).body();
            assertEquals("Trusty API", new JsonObject(json).getJsonObject("info").getString("title"));
        }
    }
}
