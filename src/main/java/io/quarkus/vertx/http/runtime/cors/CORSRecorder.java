package io.quarkus.vertx.http.runtime.cors;

import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpMethod;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.CorsHandler;

public class CORSRecorder {

    private final HttpConfiguration config;

    public CORSRecorder(HttpConfiguration config) {
        this.config = config;
    }

    /** The CORS handler of {@code quarkus.http.cors.*} (no origins: any); when off, one that passes every request on. */
    public Handler<RoutingContext> corsHandler() {
        if (!config.corsEnabled) {
            return RoutingContext::next;
        }
        CorsHandler cors = CorsHandler.create().addOrigins(config.corsOrigins);
        config.corsMethods.forEach(method -> cors.allowedMethod(HttpMethod.valueOf(method)));
        config.corsHeaders.forEach(cors::allowedHeader);
        return cors;
    }
}
