/*
 * Holds no settings; Config.load still builds one instance of it as a root.
 */
package io.quarkus.smallrye.openapi.runtime;

public class OpenApiRuntimeConfig {
}
