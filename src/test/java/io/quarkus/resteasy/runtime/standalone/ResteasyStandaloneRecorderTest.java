package io.quarkus.resteasy.runtime.standalone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runtime.TestService;

import java.net.http.HttpResponse;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import org.junit.jupiter.api.Test;

class ResteasyStandaloneRecorderTest {

    @Path("/hello")
    public static class Hello {

        @GET
        public String hello() {
            return "hello";
        }
    }

    @Test
    void deploymentAnswersWhatEarlierRoutesDoNotServe() throws Exception {
        try (TestService service = TestService.start("quarkus.resteasy.resource-classes=" + Hello.class.getName())) {
            HttpResponse<String> unknown = service.get("/nope");
            // the router's own 404 has an HTML body
            assertEquals(404, unknown.statusCode());
            assertEquals("", unknown.body());
            assertEquals("hello", service.get("/hello").body());
            assertEquals(200, service.get("/q/health/live").statusCode());
        }
    }
}
