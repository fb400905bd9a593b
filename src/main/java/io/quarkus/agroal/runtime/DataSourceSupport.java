/*
 * Holds facts about each data source, keyed by name in entries; AgroalRecorder reads
 * resolvedDriverClass from here to build the pool.
 */
package io.quarkus.agroal.runtime;

import java.util.Map;

/** The data sources of the program, by name. */
public class DataSourceSupport {

    public boolean disableSslSupport;
    public boolean mpMetricsPresent;
    public Map<String, Entry> entries;

    public static class Entry {

        public String dataSourceName;
        public String resolvedDbKind;
        public String resolvedDriverClass;
        public boolean isDefault;
    }
}
