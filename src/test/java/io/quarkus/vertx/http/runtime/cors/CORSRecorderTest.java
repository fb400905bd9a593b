/*
 * Sends CORS preflight requests to the health endpoint and reads the allowed origin. With CORS on
 * and one configured origin, only that origin is echoed back; with CORS off, no origin is allowed.
 */
package io.quarkus.vertx.http.runtime.cors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.TestService;

import java.net.http.HttpRequest;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class CORSRecorderTest {

    /**
     * The OPTIONS method together with the Origin and Access-Control-Request-Method headers makes
     * this a preflight. A missing response header gives an empty Optional.
     */
    private static Optional<String> allowedOrigin(TestService service, String origin) throws Exception {
        return service.send(service.request("/q/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "GET"))
                .headers().firstValue("Access-Control-Allow-Origin");
    }

    @Test
    void preflightAllowsTheConfiguredOriginOnly() throws Exception {
        try (TestService service = TestService.start("quarkus.http.cors=true",
                "quarkus.http.cors.origins=http://example.test")) {
            assertEquals(Optional.of("http://example.test"), allowedOrigin(service, "http://example.test"));
            assertTrue(allowedOrigin(service, "http://other.test").isEmpty());
        }
        try (TestService service = TestService.start()) {
            assertTrue(allowedOrigin(service, "http://example.test").isEmpty());
        }
    }
}
