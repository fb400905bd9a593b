/*
 * Serves HTTP requests through a RESTEasy deployment. start builds and starts the deployment and
 * sets the dispatcher. The handler reads each request's whole body, then runs dispatch on the
 * executor. dispatch wraps the Vert.x request and response for RESTEasy and services them. start
 * must run before the first request reaches dispatch.
 */
package io.quarkus.resteasy.runtime.standalone;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Context;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.RoutingContext;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Supplier;

import org.jboss.resteasy.core.SynchronousDispatcher;
import org.jboss.resteasy.plugins.server.vertx.RequestDispatcher;
import org.jboss.resteasy.plugins.server.vertx.VertxHttpRequest;
import org.jboss.resteasy.plugins.server.vertx.VertxHttpResponse;
import org.jboss.resteasy.plugins.server.vertx.VertxResteasyDeployment;
import org.jboss.resteasy.plugins.server.vertx.VertxUtil;

public class ResteasyStandaloneRecorder {

    /**
     * Volatile so that executor threads see the dispatcher that start sets.
     */
    private volatile RequestDispatcher dispatcher;

    public ResteasyStandaloneRecorder(RuntimeValue<HttpConfiguration> httpConfiguration) {
    }

    /** Dispatches each request to the deployment that {@link #start} made, on the executor. */
    public Handler<RoutingContext> vertxRequestHandler(Supplier<Vertx> vertx, Executor executor, ResteasyVertxConfig config) {
        return routing -> {
            // Taken on the calling thread and handed to RESTEasy with the request.
            Context context = vertx.get().getOrCreateContext();
            routing.request().body().onSuccess(body -> {
                try {
                    // Dispatch starts only once the whole body is in memory.
                    executor.execute(() -> dispatch(routing, context, body, config.responseBufferSize));
                } catch (RejectedExecutionException e) {
                    // A full or stopped executor answers 503 instead of dropping the request.
                    routing.fail(503, e);
                }
            });
        };
    }

    /** Starts the deployment, with the program's resource classes (none yet), until shutdown. */
    public void start(ShutdownContext shutdownContext, boolean isVirtual) {
        VertxResteasyDeployment deployment = new VertxResteasyDeployment();
        deployment.start();
        // Stopping is queued before the dispatcher is set, so a started deployment is always
        // stopped at shutdown.
        shutdownContext.addShutdownTask(deployment::stop);
        dispatcher = new RequestDispatcher((SynchronousDispatcher) deployment.getDispatcher(),
                deployment.getProviderFactory(), null);
    }

    private void dispatch(RoutingContext routing, Context context, Buffer body, int bufferSize) {
        HttpServerRequest request = routing.request();
        try {
            VertxHttpResponse response = new VertxHttpResponse(request.response(), dispatcher.getProviderFactory(),
                    request.method());
            VertxHttpRequest vertxRequest = new VertxHttpRequest(context, request, VertxUtil.extractUriInfo(request, ""),
                    dispatcher.getDispatcher(), response, false);
            // RESTEasy reads the buffered body as a stream.
            vertxRequest.setInputStream(new ByteArrayInputStream(body.getBytes()));
            if (response.getOutputStream() != null) {
                // Output is held until bufferSize bytes are written or the stream is flushed. A
                // size of 0 or less makes BufferedOutputStream throw, and the catch turns that
                // into a failed route.
                response.setOutputStream(new BufferedOutputStream(response.getOutputStream(), bufferSize));
            }
            dispatcher.service(context, request, request.response(), vertxRequest, response, true);
            // A suspended request is finished later by its async response, so only the others are
            // finished here.
            if (!vertxRequest.getAsyncContext().isSuspended()) {
                response.finish();
            }
        } catch (Exception e) {
            // Hands any failure to the route's failure handling instead of the executor thread.
            routing.fail(e);
        }
    }
}
