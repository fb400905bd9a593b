/*
 * Reads the OIDC settings when constructed. setup uses the tenant flag, the server URL and the
 * client id; setupTokenCache uses the cache size and the time to live.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.runtime.generated.Config;

import java.time.Duration;
import java.util.Optional;

/** The default OIDC tenant and the token cache, {@code quarkus.oidc.*}. */
public class OidcConfig {

    public final boolean tenantEnabled = Config.value("quarkus.oidc.tenant-enabled", Boolean.class, true);
    public final Optional<String> authServerUrl = Config.optional("quarkus.oidc.auth-server-url", String.class);
    public final Optional<String> clientId = Config.optional("quarkus.oidc.client-id", String.class);
    /**
     * With the default 0 the cache keeps nothing: after a put the map holds 1 > 0 entries, so it
     * drops its eldest, the entry just added.
     */
    public final int tokenCacheMaxSize = Config.value("quarkus.oidc.token-cache.max-size", Integer.class, 0);
    public final Duration tokenCacheTimeToLive = Config.value("quarkus.oidc.token-cache.time-to-live", Duration.class,
            Duration.ofMinutes(3));
}
