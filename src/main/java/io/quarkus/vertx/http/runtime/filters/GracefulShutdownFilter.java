/*
 * Acts as both a request handler and a shutdown listener, sharing one counter, one future and one
 * flag. handle counts each admitted request until its response ends, and preShutdown sets the flag
 * and returns the future that completes once the count reaches zero.
 */
package io.quarkus.vertx.http.runtime.filters;

import io.quarkus.runtime.shutdown.ShutdownListener;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts the requests in flight; once shutdown begins it answers 503 and waits for those in flight. */
public class GracefulShutdownFilter implements Handler<RoutingContext>, ShutdownListener {

    private final AtomicInteger inFlight = new AtomicInteger();
    private final CompletableFuture<Void> drained = new CompletableFuture<>();
    private volatile boolean shuttingDown;

    @Override
    public void handle(RoutingContext context) {
        if (shuttingDown) {
            context.response().setStatusCode(503).end();
            return;
        }
        inFlight.incrementAndGet();
        // The end handler runs when the response ends. The decrement that reaches zero after
        // shutdown has begun completes the future that preShutdown returned.
        context.addEndHandler(result -> {
            if (inFlight.decrementAndGet() == 0 && shuttingDown) {
                drained.complete(null);
            }
        });
        context.next();
    }

    @Override
    public CompletionStage<?> preShutdown() {
        shuttingDown = true;
        // With nothing in flight, no end handler would ever complete the future, so it is
        // completed here.
        if (inFlight.get() == 0) {
            drained.complete(null);
        }
        return drained;
    }
}
