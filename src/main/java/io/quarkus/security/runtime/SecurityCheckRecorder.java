/*
 * Builds security checks as lambdas and keeps a static table of them, keyed by class name, method
 * name and parameter type names. Startup calls newBuilder, then addMethod once per method, then
 * create, which publishes an immutable copy of the table. check reads that copy and finds nothing
 * until create has run. A check that refuses throws a SecurityException naming the method.
 */
package io.quarkus.security.runtime;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.security.spi.runtime.SecurityCheck;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityCheckRecorder {

    private static volatile Map<List<Object>, SecurityCheck> storage = Map.of();

    public SecurityCheck rolesAllowed(String... roles) {
        List<String> allowed = List.of(roles);
        return (identity, method) -> {
            // Access needs at least one role in common. With no roles given, every caller is
            // refused, and so is a caller that has no roles.
            if (identity.roles().stream().noneMatch(allowed::contains)) {
                refuse(method);
            }
        };
    }

    public SecurityCheck permitAll() {
        return (identity, method) -> {
        };
    }

    public SecurityCheck authenticated() {
        return (identity, method) -> {
            // Only the principal is tested; roles play no part here.
            if (identity.principal() == null) {
                refuse(method);
            }
        };
    }

    public SecurityCheck denyAll() {
        return (identity, method) -> refuse(method);
    }

    public RuntimeValue<Map<List<Object>, SecurityCheck>> newBuilder() {
        return new RuntimeValue<>(new HashMap<>());
    }

    public void addMethod(RuntimeValue<Map<List<Object>, SecurityCheck>> builder, String className, String methodName,
            String[] parameterTypes, SecurityCheck check) {
        // Adding the same method twice keeps the last check.
        builder.getValue().put(key(className, methodName, parameterTypes), check);
    }

    public void create(RuntimeValue<Map<List<Object>, SecurityCheck>> builder) {
        // The table is copied so that later puts into the builder do not change what check sees.
        // Map.copyOf throws on null values, so a null check given to addMethod fails here.
        storage = Map.copyOf(builder.getValue());
    }

    /** The check of a method, by parameter type names; {@code null} when it has none. */
    public static SecurityCheck check(String className, String methodName, String... parameterTypes) {
        return storage.get(key(className, methodName, parameterTypes));
    }

    private static List<Object> key(String className, String methodName, String[] parameterTypes) {
        // The parameter names are wrapped in a nested list, so equal names in the same order give
        // an equal key. For example, ("A", "m", ["int"]) matches check("A", "m", "int") but not
        // check("A", "m").
        return List.of(className, methodName, List.of(parameterTypes));
    }

    private static void refuse(Method method) {
        throw new SecurityException("Access to " + method + " refused");
    }
}
