// Stand-in for the OIDC provider: serves its discovery document on loopback.
package oidc.provider;

import com.sun.net.httpserver.HttpServer;
import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Serves only the discovery document on loopback; the token, key set, userinfo and other endpoints
 * it advertises have no handler, so they answer 404, unlike a real OIDC provider.
 */
public class OidcProviderStandIn implements AutoCloseable {

    private final HttpServer server;
    /** The issuer URL, {@code http://127.0.0.1:port/realms/service}; every endpoint lies under it. */
    public final String url;

    /** Starts on the port, 0 for a free one. */
    public OidcProviderStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/realms/service";
        byte[] document = new JsonObject().put("issuer", url)
                .put("authorization_endpoint", url + "/auth")
                .put("token_endpoint", url + "/token")
                .put("jwks_uri", url + "/certs")
                .put("userinfo_endpoint", url + "/userinfo")
                .put("introspection_endpoint", url + "/introspect")
                .put("end_session_endpoint", url + "/logout")
                .encode().getBytes(StandardCharsets.UTF_8);
        server.createContext("/realms/service/.well-known/openid-configuration", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, document.length);
            exchange.getResponseBody().write(document);
            exchange.close();
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("OIDC provider stand-in, issuer " + new OidcProviderStandIn(Integer.parseInt(args[0])).url);
    }
}
