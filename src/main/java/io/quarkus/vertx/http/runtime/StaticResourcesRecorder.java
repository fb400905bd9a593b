package io.quarkus.vertx.http.runtime;

import io.vertx.ext.web.Route;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;
import java.util.function.Consumer;

public class StaticResourcesRecorder {

    public Consumer<Route> start(Set<String> knownPaths) {
        return route -> route.handler(RoutingContext::next);
    }
}
