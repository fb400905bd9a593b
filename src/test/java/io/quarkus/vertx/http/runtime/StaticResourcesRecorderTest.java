/*
 * Checks static serving: a listed file is served with its content, and a directory path answers
 * with the same body as its index.html.
 */
package io.quarkus.vertx.http.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.TestService;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class StaticResourcesRecorderTest {

    @Test
    void servesListedFilesAndIndexOfDirectories() throws Exception {
        try (TestService service = TestService.start()) {
            HttpResponse<String> style = service.get("/health-ui/style.css");
            assertEquals(200, style.statusCode());
            assertTrue(style.body().contains(".up"));
            HttpResponse<String> index = service.get("/template/");
            assertEquals(200, index.statusCode());
            // The directory answer must be the same text as the page fetched directly.
            assertEquals(service.get("/template/index.html").body(), index.body());
        }
    }
}
