/*
 * Builds the default tenant bean and the token cache. setup returns a disabled tenant when the
 * tenant is off or has no URL. Otherwise it blocks to fetch the provider's discovery document and
 * fails the start on any error or non-200 status. Each supplier returns the one object built here
 * on every get.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.runtime.TlsConfig;
import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.client.HttpResponse;
import io.vertx.ext.web.client.WebClient;
import io.vertx.ext.web.client.WebClientOptions;

import java.util.function.Supplier;

public class OidcRecorder {

    /** Reads the provider's discovery document now, so that a provider that does not answer stops the start. */
    public Supplier<TenantConfigBean> setup(OidcConfig config, Supplier<Vertx> vertx, TlsConfig tlsConfig) {
        String clientId = config.clientId.orElse(null);
        if (!config.tenantEnabled || config.authServerUrl.isEmpty()) {
            // The empty metadata leaves every endpoint of the disabled tenant null.
            TenantConfigBean disabled = new TenantConfigBean(false, clientId, new JsonObject());
            return () -> disabled;
        }
        String url = config.authServerUrl.get();
        WebClient client = WebClient.create(vertx.get(),
                new WebClientOptions().setTrustAll(tlsConfig.trustAll).setVerifyHost(!tlsConfig.trustAll));
        HttpResponse<?> response;
        try {
            // join blocks the calling thread until the answer comes, or until the 10 000 ms
            // timeout fails the request.
            response = client.getAbs(url + "/.well-known/openid-configuration").timeout(10_000).send()
                    .toCompletionStage().toCompletableFuture().join();
        } catch (RuntimeException e) {
            // join reports failures, the timeout among them, as unchecked exceptions, so this
            // catch covers them all.
            throw new IllegalStateException("OIDC server " + url + " is not available: " + e.getMessage(), e);
        } finally {
            // Runs on success and on failure, so the client never outlives the fetch.
            client.close();
        }
        if (response.statusCode() != 200) {
            throw new IllegalStateException("OIDC server " + url + " answered " + response.statusCode()
                    + " for its discovery document");
        }
        TenantConfigBean tenant = new TenantConfigBean(true, clientId, response.bodyAsJsonObject());
        return () -> tenant;
    }

    public Supplier<DefaultTokenIntrospectionUserInfoCache> setupTokenCache(OidcConfig config, Supplier<Vertx> vertx) {
        DefaultTokenIntrospectionUserInfoCache cache = new DefaultTokenIntrospectionUserInfoCache(
                config.tokenCacheMaxSize, config.tokenCacheTimeToLive);
        return () -> cache;
    }
}
