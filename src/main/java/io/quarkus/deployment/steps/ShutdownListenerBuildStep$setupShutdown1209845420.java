/*
 * Hands the shutdown recorder its listener list at startup. A ShutdownRecorder is built from the
 * shutdown configuration and given a two-element list holding a new ShutdownReadinessListener
 * followed by the value stored under proxykey159.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    public ShutdownListenerBuildStep$setupShutdown1209845420() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, new Object[7]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[6] = Config.ShutdownConfig;
        ShutdownConfig shutdownConfig = (ShutdownConfig) slots[6];
        slots[0] = new ShutdownRecorder(shutdownConfig);
        // Capacity 2 matches the two listeners added next. The readiness listener is added first,
        // so it comes before the proxykey159 value in the list.
        slots[4] = new ArrayList(2);
        slots[2] = new ShutdownReadinessListener();
        slots[3] = slots[2];
        ((Collection) slots[4]).add(slots[3]);
        ((Collection) slots[4]).add(startupContext.getValue("proxykey159"));
        slots[5] = slots[4];
        ((ShutdownRecorder) slots[0]).setListeners((List) slots[5]);
    }
}
