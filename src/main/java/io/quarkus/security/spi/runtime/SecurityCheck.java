package io.quarkus.security.spi.runtime;

import java.lang.reflect.Method;

/** Decides whether a caller may run a method: throws a {@link SecurityException} when access is refused. */
public interface SecurityCheck {

    void apply(SecurityIdentity identity, Method method);
}
