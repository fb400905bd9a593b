/*
 * Looks up security checks by interceptor class, method name and parameter types, then applies
 * them to three identities. These are one with no principal, a named principal with no roles, and
 * a named principal with one role. RolesAllowed must admit only the role holder, Authenticated any
 * principal, DenyAll nobody and PermitAll everyone.
 */
package io.quarkus.security.runtime;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.runtime.TestService;
import io.quarkus.security.spi.runtime.SecurityIdentity;

import java.util.Set;

import org.junit.jupiter.api.Test;

class SecurityCheckRecorderTest {

    private static final String PREFIX = "io.quarkus.security.runtime.interceptor.";
    private static final SecurityIdentity ANONYMOUS = new SecurityIdentity(null, Set.of());
    private static final SecurityIdentity USER = new SecurityIdentity(() -> "alice", Set.of());
    private static final SecurityIdentity WITH_ROLE = new SecurityIdentity(() -> "bob", Set.of(""));

    @Test
    void checksFoundByMethodAdmitOrRefuseCallers() {
        try (TestService service = TestService.start()) {
            apply("RolesAllowed", WITH_ROLE);
            assertThrows(SecurityException.class, () -> apply("RolesAllowed", USER));
            assertThrows(SecurityException.class, () -> apply("RolesAllowed", ANONYMOUS));
            apply("Authenticated", USER);
            assertThrows(SecurityException.class, () -> apply("Authenticated", ANONYMOUS));
            assertThrows(SecurityException.class, () -> apply("DenyAll", WITH_ROLE));
            assertThrows(SecurityException.class, () -> apply("DenyAll", ANONYMOUS));
            apply("PermitAll", ANONYMOUS);
            apply("PermitAll", USER);
            // A lookup without the parameter type is expected to find no check, so the match
            // covers the parameter list as well as the name.
            assertNull(SecurityCheckRecorder.check(PREFIX + "PermitAllInterceptor", "intercept"));
        }
    }

    /**
     * A refused caller surfaces as a SecurityException thrown from apply.
     */
    private static void apply(String kind, SecurityIdentity identity) {
        SecurityCheckRecorder.check(PREFIX + kind + "Interceptor", "intercept", "javax.interceptor.InvocationContext")
                .apply(identity, null);
    }
}
