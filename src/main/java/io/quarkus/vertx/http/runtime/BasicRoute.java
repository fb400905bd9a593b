/*
 * Route factory that is filled through setters and then applied to a router, creating a route for
 * the path.
 */
package io.quarkus.vertx.http.runtime;

import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;

import java.util.function.Function;

/** A route by path, with an order where one is set. */
public class BasicRoute implements Function<Router, Route> {

    private String path;
    /**
     * Boxed so that null can mean no order was set, in which case the route keeps the order the
     * router gave it.
     */
    private Integer order;

    public void setPath(String path) {
        this.path = path;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public Route apply(Router router) {
        Route route = router.route(path);
        return order == null ? route : route.order(order);
    }
}
