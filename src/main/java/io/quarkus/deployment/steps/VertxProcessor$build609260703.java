/*
 * Configures Vert.x through VertxRecorder.configureVertx, passing the supplier stored under
 * "proxykey61", two new empty HashMaps, the NORMAL launch mode and the shutdown context. It then
 * calls forceStart with that supplier and stores the result under "proxykey119". The HTTP tasks
 * pass the same "proxykey61" supplier to initializeRouter and startServer.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(StartupContext startupContext, Object[] mainSlots) {
        mainSlots[0] = new VertxRecorder();
        // Each map occupies two slots. The maps in slots 3 and 5 become the first and second map
        // arguments of configureVertx, and both are empty at that point.
        mainSlots[2] = new HashMap();
        mainSlots[3] = mainSlots[2];
        mainSlots[4] = new HashMap();
        mainSlots[5] = mainSlots[4];
        Object proxyObject = startupContext.getValue("proxykey61");
        HashMap hashMap = (HashMap) mainSlots[3];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        HashMap hashMap2 = (HashMap) mainSlots[5];
        VertxRecorder vertxRecorder = (VertxRecorder) mainSlots[0];
        vertxRecorder.configureVertx((Supplier) proxyObject, hashMap, launchMode, (ShutdownContext) shutdownContext, hashMap2);
        // The supplier is fetched again under the same key rather than reused from the local
        // above.
        Object proxyObject2 = startupContext.getValue("proxykey61");
        startupContext.putValue("proxykey119", vertxRecorder.forceStart((Supplier) proxyObject2));
    }
}
