package io.quarkus.smallrye.health.runtime;

/** Liveness checks: none here. */
public class SmallRyeLivenessHandler extends HealthHandler {
}
