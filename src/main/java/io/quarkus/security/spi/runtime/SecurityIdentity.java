package io.quarkus.security.spi.runtime;

import java.security.Principal;
import java.util.Set;

/** A caller: an anonymous one has no principal. */
public record SecurityIdentity(Principal principal, Set<String> roles) {
}
