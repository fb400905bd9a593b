package io.quarkus.smallrye.health.runtime;

/** All health groups: none here. */
public class SmallRyeHealthGroupHandler extends HealthHandler {
}
