/*
 * Serves the OpenAPI document. handler returns a route handler that builds the document on every
 * request from the current MicroProfile Config and, if there is one, the OASFilter bean. It then
 * writes the document as JSON or YAML according to the request. autoSecurityFilterSupplier only
 * wraps the filter it is given.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.openapi.api.SmallRyeOpenAPI;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFilter;

public class OpenApiRecorder {

    public OpenApiRecorder(RuntimeValue<HttpConfiguration> httpConfiguration) {
    }

    public Supplier<OASFilter> autoSecurityFilterSupplier(OASFilter autoSecurityFilter) {
        return () -> autoSecurityFilter;
    }

    /** The document from the {@code mp.openapi.*} settings and the filter bean: YAML, or JSON when asked. */
    public Handler<RoutingContext> handler(OpenApiRuntimeConfig config) {
        return context -> {
            // The document is built per request, so settings from a later Config.load show up
            // without a restart, at the cost of one full build per request.
            SmallRyeOpenAPI.Builder builder = SmallRyeOpenAPI.builder().withConfig(ConfigProvider.getConfig());
            OASFilter filter = ArcContainer.current().instance(OASFilter.class);
            // Without a filter bean, the document is built unfiltered.
            if (filter != null) {
                builder.addFilter(filter);
            }
            SmallRyeOpenAPI document = builder.build();
            String accept = context.request().getHeader("Accept");
            if ("json".equals(context.request().getParam("format"))
                    || accept != null && accept.contains("application/json")) {
                context.response().putHeader("Content-Type", "application/json;charset=UTF-8").end(document.toJSON());
            } else {
                context.response().putHeader("Content-Type", "application/yaml;charset=UTF-8").end(document.toYAML());
            }
        };
    }
}
