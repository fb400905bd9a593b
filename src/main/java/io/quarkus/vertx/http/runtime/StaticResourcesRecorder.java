package io.quarkus.vertx.http.runtime;

import io.vertx.ext.web.Route;
import io.vertx.ext.web.handler.StaticHandler;

import java.util.Set;
import java.util.function.Consumer;

public class StaticResourcesRecorder {

    /** Serves the known paths from META-INF/resources on the class path and passes every other request on. */
    public Consumer<Route> start(Set<String> knownPaths) {
        return route -> {
            StaticHandler files = StaticHandler.create("META-INF/resources");
            route.handler(context -> {
                if (knownPaths.contains(context.normalizedPath())) {
                    files.handle(context);
                } else {
                    context.next();
                }
            });
        };
    }
}
