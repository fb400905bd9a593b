/*
 * Collects validation metadata for twelve configuration properties and hands them, as a set, to
 * ConfigRecorder.validateConfigProperties. Each ConfigValidationMetadata carries a property name,
 * a type name, an empty list and a default value as a string, or null when there is no default.
 * Each one is built into an even slot, copied to the next odd slot, and later added to the HashSet
 * in slot 26 from that odd slot. Nothing is stored in the StartupContext; the validation call is
 * the task's only effect.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        deploy_0(startupContext, new Object[28]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        {
            results[0] = new ConfigRecorder();
        }

        {
            // A HashSet drops entries its equals treats as duplicates and does not keep insertion
            // order, so the order of the adds below has no meaning for the recorder.
            results[26] = new HashSet();
        }

        {
            // Every metadata gets its own Collections.emptyList(), an immutable empty list, as the
            // third argument.
            List<String> proxy0 = Collections.emptyList();
            // The type is given in primitive form, "int", while the default is the string "60",
            // not a number.
            results[2] = new ConfigRecorder.ConfigValidationMetadata(
                    "io.smallrye.health.timeout.seconds",
                    "int",
                    proxy0,
                    "60");
        }

        {
            final Object proxy0 = results[2];
            results[3] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            // For this Boolean property the type is the wrapper class name and the default is
            // null, so no default value is supplied.
            results[4] = new ConfigRecorder.ConfigValidationMetadata(
                    "trusty.explainability.enabled",
                    "java.lang.Boolean",
                    proxy0,
                    null);
        }

        {
            final Object proxy0 = results[4];
            results[5] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            results[6] = new ConfigRecorder.ConfigValidationMetadata(
                    "mp.messaging.emitter.default-buffer-size",
                    "int",
                    proxy0,
                    "128");
        }

        {
            final Object proxy0 = results[6];
            results[7] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            results[8] = new ConfigRecorder.ConfigValidationMetadata(
                    "trusty.messaging.nack_on_any_exception",
                    "boolean",
                    proxy0,
                    "false");
        }

        {
            final Object proxy0 = results[8];
            results[9] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            // String.class.getName() yields "java.lang.String", the same form as the literal class
            // names used for other properties.
            results[10] = new ConfigRecorder.ConfigValidationMetadata(
                    "io.smallrye.health.uncheckedExceptionDataStyle",
                    java.lang.String.class.getName(),
                    proxy0,
                    "rootCause");
        }

        {
            final Object proxy0 = results[10];
            results[11] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            results[12] = new ConfigRecorder.ConfigValidationMetadata(
                    "smallrye.messaging.emitter.default-buffer-size",
                    "int",
                    proxy0,
                    "128");
        }

        {
            final Object proxy0 = results[12];
            results[13] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            results[14] = new ConfigRecorder.ConfigValidationMetadata(
                    "smallrye-messaging-strict-binding",
                    "boolean",
                    proxy0,
                    "false");
        }

        {
            final Object proxy0 = results[14];
            results[15] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            results[16] = new ConfigRecorder.ConfigValidationMetadata(
                    "io.smallrye.health.emptyChecksOutcome",
                    java.lang.String.class.getName(),
                    proxy0,
                    "UP");
        }

        {
            final Object proxy0 = results[16];
            results[17] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            // This boolean property also has a null default, unlike the other boolean entries,
            // which default to "false".
            results[18] = new ConfigRecorder.ConfigValidationMetadata(
                    "quarkus.http.proxy.enable-forwarded-prefix",
                    "boolean",
                    proxy0,
                    null);
        }

        {
            final Object proxy0 = results[18];
            results[19] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            // The type is the Long wrapper with the default "60" as a string; the int-typed health
            // timeout uses the same default text.
            results[20] = new ConfigRecorder.ConfigValidationMetadata(
                    "trusty.explainability.counterfactuals.maxRunningTimeSeconds",
                    "java.lang.Long",
                    proxy0,
                    "60");
        }

        {
            final Object proxy0 = results[20];
            results[21] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            // The int default "10" is, like every default here, passed as text.
            results[22] = new ConfigRecorder.ConfigValidationMetadata(
                    "trusty.explainability.counterfactual.results.window.length",
                    "int",
                    proxy0,
                    "10");
        }

        {
            final Object proxy0 = results[22];
            results[23] = proxy0;
        }

        {
            List<String> proxy0 = Collections.emptyList();
            results[24] = new ConfigRecorder.ConfigValidationMetadata(
                    "io.smallrye.health.context.propagation",
                    "boolean",
                    proxy0,
                    "false");
        }

        {
            final Object proxy0 = results[24];
            results[25] = proxy0;
        }

        {
            // Adds begin only after all twelve metadata objects exist; the casts do not change the
            // objects, which are the same instances built above.
            Object proxy0 = results[26];
            Object proxy1 = results[3];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[5];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[7];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[9];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[11];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[13];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[15];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[17];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[19];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[21];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[23];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            Object proxy0 = results[26];
            Object proxy1 = results[25];
            ((Collection) proxy0).add((ConfigRecorder.ConfigValidationMetadata) proxy1);
        }

        {
            // Slot 27 is the same set as slot 26, holding up to twelve elements after the adds.
            results[27] = results[26];
        }

        // The raw HashSet is passed through an unchecked cast to Set<ConfigValidationMetadata>.
        final Object proxy2 = results[27];
        ((ConfigRecorder) results[0]).validateConfigProperties((Set<ConfigRecorder.ConfigValidationMetadata>) proxy2);
    }
}
