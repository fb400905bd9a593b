/*
 * Tells addRoute where a handler runs: BLOCKING runs it on a worker thread, and NORMAL attaches it
 * as a plain handler.
 */
package io.quarkus.vertx.http.runtime;

public enum HandlerType {
    NORMAL,
    BLOCKING
}
