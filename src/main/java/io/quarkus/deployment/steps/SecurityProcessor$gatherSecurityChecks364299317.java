/*
 * Builds the table of security checks for the built-in security interceptors at startup. The
 * recorder first creates eight checks and stores each one under its own key, proxykey106 to
 * proxykey113, then stores a builder under proxykey115. Each addMethod call reads the builder and
 * one stored check back out of the context and binds that check to a class, a method name and a
 * parameter type list. The builder goes to create only after all eight bindings, so every method
 * is registered first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Twelve slots cover indexes 0 and 2 to 11, and each parameter-type array gets its own
        // slot.
        deploy_0(startupContext, new Object[12]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new SecurityCheckRecorder();
        slots[2] = new String[]{""};
        SecurityCheckRecorder securityCheckRecorder = (SecurityCheckRecorder) slots[0];
        String[] roles = (String[]) slots[2];
        // Each kind of check is requested twice and the results are stored under separate keys,
        // one for the constructor entry and one for the intercept entry of the same interceptor.
        startupContext.putValue("proxykey106", securityCheckRecorder.rolesAllowed(roles));
        slots[3] = new String[]{""};
        startupContext.putValue("proxykey107", securityCheckRecorder.rolesAllowed((String[]) slots[3]));
        startupContext.putValue("proxykey108", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey109", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey110", securityCheckRecorder.authenticated());
        startupContext.putValue("proxykey111", securityCheckRecorder.authenticated());
        startupContext.putValue("proxykey112", securityCheckRecorder.denyAll());
        startupContext.putValue("proxykey113", securityCheckRecorder.denyAll());
        // Later steps fetch the builder through proxykey115 instead of holding a local reference,
        // so this key must be stored before the first addMethod call.
        startupContext.putValue("proxykey115", securityCheckRecorder.newBuilder());
        slots[4] = new String[]{"javax.interceptor.InvocationContext"};
        Object value = startupContext.getValue("proxykey115");
        String[] parameterTypes2 = (String[]) slots[4];
        Object value2 = startupContext.getValue("proxykey113");
        // Methods are named by class and method name strings plus parameter type names. Each
        // intercept entry takes one parameter of type javax.interceptor.InvocationContext.
        securityCheckRecorder.addMethod((RuntimeValue) value, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", parameterTypes2, (SecurityCheck) value2);
        slots[5] = new String[0];
        Object value3 = startupContext.getValue("proxykey115");
        String[] parameterTypes3 = (String[]) slots[5];
        Object value4 = startupContext.getValue("proxykey110");
        // The method name <init> stands for the constructor, which is registered with an empty
        // parameter type array.
        securityCheckRecorder.addMethod((RuntimeValue) value3, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", parameterTypes3, (SecurityCheck) value4);
        slots[6] = new String[]{"javax.interceptor.InvocationContext"};
        Object value5 = startupContext.getValue("proxykey115");
        String[] parameterTypes4 = (String[]) slots[6];
        Object value6 = startupContext.getValue("proxykey111");
        securityCheckRecorder.addMethod((RuntimeValue) value5, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", parameterTypes4, (SecurityCheck) value6);
        slots[7] = new String[0];
        Object value7 = startupContext.getValue("proxykey115");
        String[] parameterTypes5 = (String[]) slots[7];
        Object value8 = startupContext.getValue("proxykey108");
        securityCheckRecorder.addMethod((RuntimeValue) value7, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", parameterTypes5, (SecurityCheck) value8);
        slots[8] = new String[]{"javax.interceptor.InvocationContext"};
        Object value9 = startupContext.getValue("proxykey115");
        String[] parameterTypes6 = (String[]) slots[8];
        Object value10 = startupContext.getValue("proxykey109");
        securityCheckRecorder.addMethod((RuntimeValue) value9, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", parameterTypes6, (SecurityCheck) value10);
        slots[9] = new String[0];
        Object value11 = startupContext.getValue("proxykey115");
        String[] parameterTypes7 = (String[]) slots[9];
        Object value12 = startupContext.getValue("proxykey112");
        securityCheckRecorder.addMethod((RuntimeValue) value11, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", parameterTypes7, (SecurityCheck) value12);
        slots[10] = new String[0];
        Object value13 = startupContext.getValue("proxykey115");
        String[] parameterTypes8 = (String[]) slots[10];
        Object value14 = startupContext.getValue("proxykey106");
        // The two RolesAllowedInterceptor entries use the checks from proxykey106 and proxykey107,
        // and both of those checks were built from single-element role arrays.
        securityCheckRecorder.addMethod((RuntimeValue) value13, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", parameterTypes8, (SecurityCheck) value14);
        slots[11] = new String[]{"javax.interceptor.InvocationContext"};
        Object value15 = startupContext.getValue("proxykey115");
        String[] parameterTypes9 = (String[]) slots[11];
        Object value16 = startupContext.getValue("proxykey107");
        securityCheckRecorder.addMethod((RuntimeValue) value15, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", parameterTypes9, (SecurityCheck) value16);
        // create receives the builder only after all eight addMethod calls, and its result is not
        // stored in the context.
        securityCheckRecorder.create((RuntimeValue) startupContext.getValue("proxykey115"));
    }
}
