/*
 * Checks at startup that each listed property which is set converts to its declared type, using
 * the MicroProfile Config converters. Unset properties are skipped. Every failure is gathered and
 * reported in one sorted exception.
 */
package io.quarkus.arc.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

public class ConfigRecorder {

    /**
     * Maps a declared type name to the class whose converter is asked for.
     */
    private static final Map<String, Class<?>> TYPES = Map.of("int", Integer.class, "boolean", Boolean.class,
            "java.lang.Boolean", Boolean.class, "java.lang.Long", Long.class, "java.lang.String", String.class);

    /** The converter reads any unknown word as false; only these words are a real false. */
    private static final String FALSE_WORDS = "(?iu)false|0|no?|off|nein|não|non";

    /** Fails with one error naming every set property whose value does not convert to its type. */
    public void validateConfigProperties(Set<ConfigValidationMetadata> properties) {
        Config config = ConfigProvider.getConfig();
        List<String> bad = new ArrayList<>();
        for (ConfigValidationMetadata property : properties) {
            // A null value means the property is unset, so there is nothing to check.
            String value = config.getConfigValue(property.name).getValue();
            if (value == null) {
                continue;
            }
            try {
                Object converted = config.getConverter(TYPES.get(property.typeName)).orElseThrow().convert(value);
                // A boolean converter turns any word it does not know into false. So "maybe"
                // converts to false but fails FALSE_WORDS and is reported, while "No" or "0"
                // passes.
                if (Boolean.FALSE.equals(converted) && !value.trim().matches(FALSE_WORDS)) {
                    // Thrown so that an unknown word takes the same path as a converter failure.
                    throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException e) {
                // For example: "port=abc (expected int)".
                bad.add(property.name + "=" + value + " (expected " + property.typeName + ")");
            }
        }
        if (!bad.isEmpty()) {
            // Natural order keeps the message the same whatever order the set gives.
            bad.sort(null);
            throw new IllegalArgumentException("Invalid configuration values: " + String.join(", ", bad));
        }
    }

    public static class ConfigValidationMetadata {

        public final String name;
        public final String typeName;
        public final List<String> typeArgumentNames;
        public final String defaultValue;

        public ConfigValidationMetadata(String name, String typeName, List<String> typeArgumentNames, String defaultValue) {
            this.name = name;
            this.typeName = typeName;
            this.typeArgumentNames = typeArgumentNames;
            this.defaultValue = defaultValue;
        }
    }
}
