package io.quarkus.resteasy.runtime.standalone;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.ext.web.RoutingContext;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneRecorder {

    public ResteasyStandaloneRecorder(RuntimeValue<HttpConfiguration> httpConfiguration) {
    }

    public Handler<RoutingContext> vertxRequestHandler(Supplier<Vertx> vertx, Executor executor, ResteasyVertxConfig config) {
        return context -> context.response().setStatusCode(404).end();
    }

    public void start(ShutdownContext shutdownContext, boolean isVirtual) {
    }
}
