/*
 * Checks that config values of the wrong type fail the start with one IllegalStateException that
 * names the validating step and both bad name=value pairs. Well-formed values must start and close
 * cleanly.
 */
package io.quarkus.arc.runtime;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.TestService;

import org.junit.jupiter.api.Test;

class ConfigRecorderTest {

    @Test
    void badValuesStopTheStartInOneError() {
        // Two bad values must yield a single exception whose message lists both of them.
        String message = assertThrows(IllegalStateException.class, () -> TestService.start(
                "io.smallrye.health.timeout.seconds=soon", "trusty.messaging.nack_on_any_exception=maybe")).getMessage();
        assertTrue(message.contains("ConfigBuildStep.validateConfigValues"), message);
        assertTrue(message.contains("io.smallrye.health.timeout.seconds=soon"), message);
        assertTrue(message.contains("trusty.messaging.nack_on_any_exception=maybe"), message);
    }

    @Test
    void goodValuesPass() {
        TestService.start("io.smallrye.health.timeout.seconds=30", "trusty.messaging.nack_on_any_exception=yes",
                "trusty.explainability.counterfactuals.maxRunningTimeSeconds=90",
                "trusty.explainability.enabled=NÃO").close();
    }
}
