/*
 * Builds a DataSourceSupport describing one data source, "<default>", with PostgreSQL as its kind,
 * "org.postgresql.Driver" as its driver class and the default flag set. The entry is put into a
 * HashMap keyed by that name, and the map becomes the support object's entries, with
 * disableSslSupport and mpMetricsPresent both false. The finished object goes to
 * AgroalRecorder.dataSourceSupportSupplier, and the result is stored under "proxykey79". Every
 * step runs in order through one results array, and several slots alias the same object.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(startupContext, new Object[8]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        {
            results[0] = new AgroalRecorder();
        }

        {
            results[6] = new DataSourceSupport();
        }

        {
            results[4] = new HashMap();
        }

        {
            // Slots 2 and 3 hold the same Entry, so the field writes below through slot 2 show up
            // in the map value later taken from slot 3.
            results[2] = new DataSourceSupport.Entry();
        }

        {
            final Object proxy0 = results[2];
            results[3] = proxy0;
        }

        {
            Object proxy0 = results[2];
            ((DataSourceSupport.Entry) proxy0).dataSourceName = "<default>";
        }

        {
            Object proxy0 = results[2];
            ((DataSourceSupport.Entry) proxy0).resolvedDbKind = "postgresql";
        }

        {
            Object proxy0 = results[2];
            ((DataSourceSupport.Entry) proxy0).resolvedDriverClass = "org.postgresql.Driver";
        }

        {
            Object proxy0 = results[2];
            ((DataSourceSupport.Entry) proxy0).isDefault = true;
        }

        {
            // Slot 5 ends up as the same HashMap as slot 4, now holding exactly one mapping,
            // "<default>" to the entry.
            final Object proxy0 = results[4];
            final Object proxy1 = results[3];
            ((Map) proxy0).put("<default>", proxy1);
            results[5] = proxy0;
        }

        {
            Object proxy0 = results[6];
            ((DataSourceSupport) proxy0).disableSslSupport = false;
        }

        {
            Object proxy0 = results[6];
            ((DataSourceSupport) proxy0).mpMetricsPresent = false;
        }

        {
            // The raw HashMap is assigned as a Map<String, Entry> through an unchecked cast; here
            // it holds only Entry values.
            Object proxy0 = results[6];
            Object proxy1 = results[5];
            ((DataSourceSupport) proxy0).entries = (Map<String, DataSourceSupport.Entry>) proxy1;
        }

        {
            results[7] = results[6];
        }

        // Slot 7 is the same DataSourceSupport as slot 6, so the recorder receives the fully
        // filled object.
        final Object proxy2 = results[7];
        startupContext.putValue("proxykey79", ((AgroalRecorder) results[0]).dataSourceSupportSupplier((DataSourceSupport) proxy2));
    }
}
