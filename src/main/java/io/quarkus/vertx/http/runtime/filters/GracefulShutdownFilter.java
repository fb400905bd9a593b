package io.quarkus.vertx.http.runtime.filters;

import io.quarkus.runtime.shutdown.ShutdownListener;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.concurrent.CompletionStage;

public class GracefulShutdownFilter implements Handler<RoutingContext>, ShutdownListener {

    @Override
    public void handle(RoutingContext context) {
        context.next();
    }

    @Override
    public CompletionStage<?> preShutdown() {
        return java.util.concurrent.CompletableFuture.completedFuture(null);
    }
}
