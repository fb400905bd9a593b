/*
 * Base of the health endpoints: subclasses override checks, and handle folds the list of checks
 * into one status and writes the JSON reply.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.runtime.generated.Config;
import io.vertx.core.Handler;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

import java.util.List;

/** Answers with the status of its checks: 200 when all are UP, else 503; with none, the empty-checks outcome. */
abstract class HealthHandler implements Handler<RoutingContext> {

    /**
     * Read once per handler instance. Any value other than exactly UP, such as DOWN, makes an
     * empty list of checks answer 503.
     */
    private final String emptyChecksOutcome = Config.value("io.smallrye.health.emptyChecksOutcome", String.class, "UP");

    /**
     * A subclass that does not override this reports no checks, so it always answers with the
     * empty-checks outcome.
     */
    List<JsonObject> checks() {
        return List.of();
    }

    static JsonObject check(String name, boolean up) {
        return new JsonObject().put("name", name).put("status", up ? "UP" : "DOWN");
    }

    @Override
    public void handle(RoutingContext context) {
        List<JsonObject> checks = checks();
        // A check counts as up only when its status is exactly "UP"; for example, statuses UP and
        // DOWN give DOWN and a 503 reply.
        String status = checks.isEmpty() ? emptyChecksOutcome
                : checks.stream().allMatch(c -> "UP".equals(c.getString("status"))) ? "UP" : "DOWN";
        context.response().setStatusCode("UP".equals(status) ? 200 : 503).putHeader("Content-Type", "application/json")
                .end(new JsonObject().put("status", status).put("checks", new JsonArray(List.copyOf(checks))).encode());
    }
}
