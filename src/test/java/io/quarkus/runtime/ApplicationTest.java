/*
 * Checks the application lifecycle. A started service exposes Vert.x from the container and a
 * bound port, and after close the container is gone and Vert.x refuses new servers. A start whose
 * HTTP port is already taken fails with an exception naming the failing step and leaves no
 * container behind.
 */
package io.quarkus.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.ArcContainer;
import io.vertx.core.Vertx;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class ApplicationTest {

    @Test
    void startsFindsVertxAndStops() {
        // Declared outside the try so that Vert.x can still be used after close.
        Vertx vertx;
        try (TestService service = TestService.start()) {
            vertx = ArcContainer.current().instance(Vertx.class);
            assertNotNull(vertx);
            assertTrue(service.application.port() > 0);
        }
        assertNull(ArcContainer.current());
        // Vert.x was closed by the shutdown tasks
        assertThrows(Exception.class, () -> vertx.createHttpServer().listen(0).toCompletionStage().toCompletableFuture().join());
    }

    @Test
    void failingStepStopsTheStartWithItsName() throws Exception {
        // Holding the socket open keeps the port taken during the start attempt.
        try (ServerSocket taken = new ServerSocket(0)) {
            IllegalStateException e = assertThrows(IllegalStateException.class,
                    () -> TestService.start("quarkus.http.port=" + taken.getLocalPort()));
            assertTrue(e.getMessage().contains("VertxHttpProcessor.openSocket"), e.getMessage());
        }
        assertNull(ArcContainer.current());
    }
}
