/*
 * Sets each name=value setting as a system property, records the name, and then starts the
 * application. The properties are cleared on close or on a failed start, so settings do not carry
 * over between tests. request, send and get build and issue HTTP calls to the bound port through
 * one shared client.
 */
package io.quarkus.runtime;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/** Starts the service in-process for a test, with extra settings as {@code name=value}, on a free port. */
public class TestService implements AutoCloseable {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    public final Application application;
    private final List<String> names = new ArrayList<>();

    /**
     * Port 0 is set first, so a caller's own port setting, set later, replaces it.
     */
    private TestService(String... settings) {
        set("quarkus.http.port=0");
        for (String setting : settings) {
            set(setting);
        }
        try {
            application = Application.start();
        } catch (RuntimeException e) {
            // On a failed start the properties are cleared before rethrowing, since no instance
            // exists for close to be called on.
            clear();
            throw e;
        }
    }

    public static TestService start(String... settings) {
        return new TestService(settings);
    }

    private void set(String setting) {
        // Splits at the first '=' only, so a value may itself contain '=' as a URL query does. A
        // setting with no '=' makes substring throw.
        int eq = setting.indexOf('=');
        names.add(setting.substring(0, eq));
        System.setProperty(setting.substring(0, eq), setting.substring(eq + 1));
    }

    private void clear() {
        names.forEach(System::clearProperty);
    }

    public HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + application.port() + path));
    }

    public HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public HttpResponse<String> get(String path) throws Exception {
        return send(request(path));
    }

    @Override
    public void close() {
        // Closes the application first, then clears the properties.
        application.close();
        clear();
    }
}
