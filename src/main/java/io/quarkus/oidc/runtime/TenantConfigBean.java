/*
 * Holds the default tenant and copies each endpoint from the standard key of the discovery
 * document; a missing key leaves its field null.
 */
package io.quarkus.oidc.runtime;

import io.vertx.core.json.JsonObject;

/** The default tenant: its client id and the endpoints of the provider's discovery document (null when absent). */
public class TenantConfigBean {

    public final boolean enabled;
    public final String clientId;
    public final String issuer;
    public final String authorizationUri;
    public final String tokenUri;
    public final String jwksUri;
    public final String userInfoUri;
    public final String introspectionUri;
    public final String endSessionUri;

    /**
     * metadata must not be null; a disabled tenant gets an empty object instead.
     */
    public TenantConfigBean(boolean enabled, String clientId, JsonObject metadata) {
        this.enabled = enabled;
        this.clientId = clientId;
        issuer = metadata.getString("issuer");
        authorizationUri = metadata.getString("authorization_endpoint");
        tokenUri = metadata.getString("token_endpoint");
        jwksUri = metadata.getString("jwks_uri");
        userInfoUri = metadata.getString("userinfo_endpoint");
        introspectionUri = metadata.getString("introspection_endpoint");
        endSessionUri = metadata.getString("end_session_endpoint");
    }
}
