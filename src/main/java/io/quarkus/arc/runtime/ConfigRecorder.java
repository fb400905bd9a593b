package io.quarkus.arc.runtime;

import java.util.List;
import java.util.Set;

public class ConfigRecorder {

    public void validateConfigProperties(Set<ConfigValidationMetadata> properties) {
    }

    public static class ConfigValidationMetadata {

        public ConfigValidationMetadata(String name, String typeName, List<String> typeArgumentNames, String defaultValue) {
        }
    }
}
