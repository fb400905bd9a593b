package io.quarkus.smallrye.health.runtime;

/** Startup checks: none here. */
public class SmallRyeStartupHandler extends HealthHandler {
}
