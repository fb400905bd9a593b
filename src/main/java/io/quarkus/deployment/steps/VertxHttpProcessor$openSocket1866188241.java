/*
 * Starts the HTTP server by calling VertxHttpRecorder.startServer during startup. It passes the
 * supplier stored under "proxykey61", the shutdown context, the NORMAL launch mode, the value
 * under "proxykey33", an empty list and three fixed flags. Any throwable from this work, checked
 * or not, is caught and thrown again unchanged through rethrow$, so deploy needs no throws clause.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(StartupContext startupContext, Object[] mainSlots) {
        try {
            mainSlots[4] = Config.HttpBuildTimeConfig;
            mainSlots[5] = Config.HttpConfiguration_2;
            HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) mainSlots[4];
            HttpConfiguration httpConfiguration = (HttpConfiguration) mainSlots[5];
            RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
            mainSlots[0] = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
            // Slots 2 and 3 refer to the same empty ArrayList, and that list is what startServer
            // receives.
            mainSlots[2] = new ArrayList();
            mainSlots[3] = (List) mainSlots[2];
            Object proxyObject = startupContext.getValue("proxykey61");
            // The shutdown context is stored under its class name as the key rather than under a
            // proxy key.
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object proxyObject2 = startupContext.getValue("proxykey33");
            List list = (List) mainSlots[3];
            ((VertxHttpRecorder) mainSlots[0]).startServer((Supplier) proxyObject, (ShutdownContext) shutdownContext, launchMode, false, true, (Supplier) proxyObject2, list, false);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally; the throw keyword only lets the catch block end
            // abruptly under Java's flow rules.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through deploy_0 unchanged.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
