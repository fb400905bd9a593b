/*
 * Exercises OIDC startup and its token cache. The tenant bean is filled from the provider
 * document. The tenant stays disabled without a server URL or when switched off. A start fails,
 * naming the URL, when the provider refuses connections or never answers. The introspection and
 * user-info cache keeps a size bound and a time to live, and stores nothing when unset.
 */
package io.quarkus.oidc.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.TestService;
import io.vertx.core.json.JsonObject;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import oidc.provider.OidcProviderStandIn;

class OidcRecorderTest {

    @Test
    void tenantFromProviderDocument() throws Exception {
        // The provider listens on a free port, and try-with-resources closes it after the service,
        // in reverse order of opening.
        try (OidcProviderStandIn provider = new OidcProviderStandIn(0);
                TestService service = TestService.start("quarkus.oidc.auth-server-url=" + provider.url,
                        "quarkus.oidc.client-id=service")) {
            TenantConfigBean tenant = ArcContainer.current().instance(TenantConfigBean.class);
            assertTrue(tenant.enabled);
            assertEquals("service", tenant.clientId);
            // The issuer and the token and key-set endpoints all come from the provider, each
            // placed under its URL.
            assertEquals(provider.url, tenant.issuer);
            assertEquals(provider.url + "/token", tenant.tokenUri);
            assertEquals(provider.url + "/certs", tenant.jwksUri);
        }
    }

    @Test
    void tenantDisabledWithoutUrlOrWhenOffAndStartStopsWhereNothingAnswers() throws Exception {
        String dead;
        // Binding port 0 and closing the socket at once leaves a local port with no listener, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = "http://127.0.0.1:" + socket.getLocalPort() + "/realms/none";
        }
        try (TestService service = TestService.start()) {
            assertFalse(ArcContainer.current().instance(TenantConfigBean.class).enabled);
        }
        // tenant-enabled=false wins over the URL: the bean is disabled and the start succeeds even
        // though nothing answers there.
        try (TestService service = TestService.start("quarkus.oidc.auth-server-url=" + dead,
                "quarkus.oidc.tenant-enabled=false")) {
            assertFalse(ArcContainer.current().instance(TenantConfigBean.class).enabled);
        }
        // With the tenant enabled and the URL dead, start throws and the message carries the URL.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> TestService.start("quarkus.oidc.auth-server-url=" + dead));
        assertTrue(e.getMessage().contains(dead), e.getMessage());
        // a provider that takes the connection and never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/realms/none";
            // The socket stays open, so the connection is accepted but never answered. Start must
            // still fail within 30 s; assertTimeoutPreemptively runs it on another thread and
            // abandons it past that limit.
            e = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> assertThrows(IllegalStateException.class,
                    () -> TestService.start("quarkus.oidc.auth-server-url=" + url)));
            assertTrue(e.getMessage().contains(url), e.getMessage());
        }
    }

    @Test
    void cacheKeepsForTimeToLiveDropsOldestAndKeepsNothingAtZero() throws Exception {
        JsonObject result = new JsonObject().put("active", true);
        // With no cache settings, put stores nothing, and get right after it returns null.
        try (TestService service = TestService.start()) {
            DefaultTokenIntrospectionUserInfoCache off = ArcContainer.current()
                    .instance(DefaultTokenIntrospectionUserInfoCache.class);
            off.put("a", result);
            assertNull(off.get("a"));
        }
        // Allows at most two entries, each living 0.5 s.
        try (TestService service = TestService.start("quarkus.oidc.token-cache.max-size=2",
                "quarkus.oidc.token-cache.time-to-live=PT0.5S")) {
            DefaultTokenIntrospectionUserInfoCache cache = ArcContainer.current()
                    .instance(DefaultTokenIntrospectionUserInfoCache.class);
            cache.put("a", result);
            cache.put("b", result);
            cache.put("c", result);
            // The third put evicts the oldest entry, a, while b and c remain.
            assertNull(cache.get("a"));
            assertEquals(result, cache.get("b"));
            assertEquals(result, cache.get("c"));
            // Sleeping 600 ms passes the 500 ms time to live, so c has expired.
            Thread.sleep(600);
            assertNull(cache.get("c"));
        }
    }
}
