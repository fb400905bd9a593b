/*
 * The launch modes; setupRunTime takes one as a parameter.
 */
package io.quarkus.runtime;

public enum LaunchMode {
    NORMAL
}
