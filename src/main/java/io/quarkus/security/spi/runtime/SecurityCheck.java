package io.quarkus.security.spi.runtime;

public interface SecurityCheck {
}
