package io.quarkus.smallrye.health.runtime;

/** Wellness checks: none here. */
public class SmallRyeWellnessHandler extends HealthHandler {
}
