package io.quarkus.vertx.http.runtime;

import io.quarkus.runtime.generated.Config;

import java.util.List;

/** The HTTP server, {@code quarkus.http.*}. */
public class HttpConfiguration {

    public final String host = Config.value("quarkus.http.host", String.class, "0.0.0.0");
    public final int port = Config.value("quarkus.http.port", Integer.class, 8080);
    public final boolean corsEnabled = Config.value("quarkus.http.cors", Boolean.class, false);
    /**
     * Each CORS list is empty when unset and is split on commas, so "GET,POST" gives two methods.
     */
    public final List<String> corsOrigins = Config.list("quarkus.http.cors.origins");
    public final List<String> corsMethods = Config.list("quarkus.http.cors.methods");
    public final List<String> corsHeaders = Config.list("quarkus.http.cors.headers");
}
