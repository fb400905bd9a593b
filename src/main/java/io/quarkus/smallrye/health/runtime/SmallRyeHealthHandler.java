package io.quarkus.smallrye.health.runtime;

/** All checks: here only readiness has any. */
public class SmallRyeHealthHandler extends SmallRyeReadinessHandler {
}
