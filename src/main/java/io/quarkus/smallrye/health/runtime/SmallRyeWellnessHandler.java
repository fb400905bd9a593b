package io.quarkus.smallrye.health.runtime;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

public class SmallRyeWellnessHandler implements Handler<RoutingContext> {

    @Override
    public void handle(RoutingContext context) {
        context.response().end();
    }
}
