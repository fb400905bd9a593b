/*
 * Builds and serves the HTTP router. initializeRouter creates a router on the Vert.x instance.
 * addRoute and mountFrameworkRouter attach handlers, and finalizeRouter orders the shutdown
 * filter, the filters and the default route. startServer opens the server on the Router bean taken
 * from the container and stores the bound port in a static field that actualPort reads.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpRecorder {

    /**
     * Written by startServer once listen completes. It is 0 before that and stays unchanged when
     * the socket is not started.
     */
    private static volatile int actualPort;

    private final RuntimeValue<HttpConfiguration> httpConfiguration;

    /**
     * Only the runtime HTTP configuration is kept, and its value is read when startServer runs.
     */
    public VertxHttpRecorder(HttpBuildTimeConfig httpBuildTimeConfig, RuntimeValue<HttpConfiguration> httpConfiguration) {
        this.httpConfiguration = httpConfiguration;
    }

    /** The port the HTTP server listens on. */
    public static int actualPort() {
        return actualPort;
    }

    public RuntimeValue<Router> initializeRouter(Supplier<Vertx> vertx) {
        // The supplier is called at once, so the Vert.x instance must already exist.
        return new RuntimeValue<>(Router.router(vertx.get()));
    }

    public RuntimeValue<io.vertx.mutiny.ext.web.Router> createMutinyRouter(RuntimeValue<Router> router) {
        // Wraps the same router, so routes added through either one are seen by both.
        return new RuntimeValue<>(io.vertx.mutiny.ext.web.Router.newInstance(router.getValue()));
    }

    /** A BLOCKING handler runs on a worker thread. */
    public void addRoute(RuntimeValue<Router> router, Function<Router, Route> route, Handler<RoutingContext> handler,
            HandlerType type) {
        Route created = route.apply(router.getValue());
        if (type == HandlerType.BLOCKING) {
            // false lets blocking handlers of different requests run in parallel instead of one
            // after another.
            created.blockingHandler(handler, false);
        } else {
            created.handler(handler);
        }
    }

    public GracefulShutdownFilter createGracefulShutdownHandler() {
        return new GracefulShutdownFilter();
    }

    /** Serves the framework router under the given path of the main router. */
    public void mountFrameworkRouter(RuntimeValue<Router> mainRouter, RuntimeValue<Router> frameworkRouter, String frameworkPath) {
        mainRouter.getValue().route(frameworkPath + "*").subRouter(frameworkRouter.getValue());
    }

    /**
     * Completes the main router: the graceful-shutdown filter sees every request, then the filters run,
     * highest priority first, and the default route gets the static resources.
     */
    public void finalizeRouter(BeanContainer beanContainer, Consumer<Route> defaultRouteHandler,
            List<Filters.SimpleFilter> filters, Supplier<Vertx> vertx, LiveReloadConfig liveReloadConfig,
            Optional<RuntimeValue<Router>> mainRouterRuntimeValue, RuntimeValue<Router> httpRouter,
            RuntimeValue<io.vertx.mutiny.ext.web.Router> mutinyRouter, String rootPath, LaunchMode launchMode,
            boolean requireBodyHandler, String bodyHandlerPath, GracefulShutdownFilter gracefulShutdownFilter,
            ShutdownConfig shutdownConfig, Executor executor) {
        Router router = httpRouter.getValue();
        // Starting at Integer.MIN_VALUE puts these routes ahead of the others. The shutdown filter
        // takes MIN_VALUE, and the filters take MIN_VALUE+1 and upward.
        int order = Integer.MIN_VALUE;
        router.route().order(order++).handler(gracefulShutdownFilter);
        // Filters are sorted by descending priority, so priorities 10, 300 and 100 run as 300,
        // 100, 10. The sort is stable, so equal priorities keep their list order.
        for (Filters.SimpleFilter filter : filters.stream()
                .sorted(Comparator.comparingInt(Filters.SimpleFilter::getPriority).reversed()).toList()) {
            // A filter without a handler gets no route and uses up no order slot.
            if (filter.getHandler() != null) {
                router.route().order(order++).handler(filter.getHandler());
            }
        }
        // Order 10000 puts the static resources after the filters and after any route with a lower
        // order.
        defaultRouteHandler.accept(router.route().order(10000));
    }

    /** Opens the HTTP server on the main router, closed at shutdown. */
    public void startServer(Supplier<Vertx> vertx, ShutdownContext shutdownContext, LaunchMode launchMode,
            boolean startVirtual, boolean startSocket, Supplier<Integer> ioThreads, List<String> websocketSubProtocols,
            boolean auxiliaryApplication) {
        // With startSocket false, no server opens, no close task is added and actualPort keeps its
        // value.
        if (!startSocket) {
            return;
        }
        HttpConfiguration config = httpConfiguration.getValue();
        // join blocks until the port is bound and rethrows a bind failure as a
        // CompletionException, so startup stops here.
        HttpServer server = vertx.get().createHttpServer()
                .requestHandler(ArcContainer.current().instance(Router.class))
                .listen(config.port, config.host).toCompletionStage().toCompletableFuture().join();
        shutdownContext.addShutdownTask(() -> server.close().toCompletionStage().toCompletableFuture().join());
        // The port comes from the server itself, so a configured port of 0 reports the port the
        // system chose.
        actualPort = server.actualPort();
    }
}
