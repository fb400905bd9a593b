package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.function.Supplier;

import org.eclipse.microprofile.openapi.OASFilter;

public class OpenApiRecorder {

    public OpenApiRecorder(RuntimeValue<HttpConfiguration> httpConfiguration) {
    }

    public Supplier<OASFilter> autoSecurityFilterSupplier(OASFilter autoSecurityFilter) {
        return () -> autoSecurityFilter;
    }

    public Handler<RoutingContext> handler(OpenApiRuntimeConfig config) {
        return context -> context.response().end();
    }
}
