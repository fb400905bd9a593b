/*
 * A plain mutable holder pairing a route handler with an int priority; the handler stays null and
 * the priority 0 until their setters run.
 */
package io.quarkus.vertx.http.runtime.filters;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

public class Filters {

    /** A handler that runs before the routes; higher priority runs first. */
    public static class SimpleFilter {

        private Handler<RoutingContext> handler;
        private int priority;

        public Handler<RoutingContext> getHandler() {
            return handler;
        }

        public void setHandler(Handler<RoutingContext> handler) {
            this.handler = handler;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
