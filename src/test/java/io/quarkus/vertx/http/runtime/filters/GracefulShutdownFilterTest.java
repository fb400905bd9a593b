/*
 * Holds one request open in a blocking route, then starts closing the service on another thread.
 * New requests must get 503 while close waits, and the held request must still complete once
 * released.
 */
package io.quarkus.vertx.http.runtime.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.TestService;
import io.vertx.ext.web.Router;

import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class GracefulShutdownFilterTest {

    @Test
    @Timeout(20)
    void refusesNewRequestsWhileOneInFlightEnds() throws Exception {
        CountDownLatch arrived = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // A 10 s shutdown timeout leaves time for the held request to finish within the 20 s test
        // limit.
        try (TestService service = TestService.start("quarkus.shutdown.timeout=PT10S")) {
            ArcContainer.current().instance(Router.class).get("/slow").blockingHandler(context -> {
                arrived.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                context.response().end("done");
            });
            CompletableFuture<HttpResponse<String>> slow = CompletableFuture.supplyAsync(() -> {
                try {
                    return service.get("/slow");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // Close starts only after the slow request is inside the handler, so that request
            // counts as in flight.
            arrived.await();
            Thread closer = new Thread(service::close);
            closer.start();
            int status;
            // Polls an unrouted path, which answers 404 until shutdown begins and 503 from then
            // on.
            while ((status = service.get("/none").statusCode()) == 404) {
                Thread.sleep(20);
            }
            assertEquals(503, status);
            assertTrue(closer.isAlive());
            release.countDown();
            assertEquals("done", slow.get().body());
            closer.join();
        }
    }
}
