package io.quarkus.vertx.http.runtime.cors;

import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

public class CORSRecorder {

    public CORSRecorder(HttpConfiguration config) {
    }

    public Handler<RoutingContext> corsHandler() {
        return RoutingContext::next;
    }
}
