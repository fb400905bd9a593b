/*
 * Holds no settings; it is built as a Config root and passed to the HTTP recorder.
 */
package io.quarkus.vertx.http.runtime;

public class HttpBuildTimeConfig {
}
