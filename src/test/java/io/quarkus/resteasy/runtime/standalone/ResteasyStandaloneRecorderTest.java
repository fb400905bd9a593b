package io.quarkus.resteasy.runtime.standalone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runtime.TestService;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class ResteasyStandaloneRecorderTest {

    @Test
    void deploymentAnswersWhatStaticFilesAndFrameworkRoutesDoNotServe() throws Exception {
        try (TestService service = TestService.start()) {
            HttpResponse<String> unknown = service.get("/nope");
            // the router's own 404 has an HTML body
            assertEquals(404, unknown.statusCode());
            assertEquals("", unknown.body());
            assertEquals(200, service.get("/template/index.html").statusCode());
            assertEquals(200, service.get("/q/health/live").statusCode());
        }
    }
}
