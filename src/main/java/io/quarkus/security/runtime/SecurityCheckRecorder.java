package io.quarkus.security.runtime;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityCheckRecorder {

    public SecurityCheck rolesAllowed(String... roles) { return null; }
    public SecurityCheck permitAll() { return null; }
    public SecurityCheck authenticated() { return null; }
    public SecurityCheck denyAll() { return null; }
    public RuntimeValue<Object> newBuilder() { return new RuntimeValue<>(null); }
    public void addMethod(RuntimeValue<Object> builder, String className, String methodName, String[] parameterTypes,
            SecurityCheck check) {  }
    public Object create(RuntimeValue<Object> builder) { return null; }
}
