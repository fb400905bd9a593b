/*
 * Completes the main router at startup and passes everything to VertxHttpRecorder.finalizeRouter.
 * It first stores a graceful-shutdown handler, then mounts the framework router under "/q/" on the
 * main router. It also wraps three context handlers into prioritised filters. It reads values that
 * other tasks stored: "proxykey68" from preinitializeRouter, "proxykey157" from initializeRouter
 * and "proxykey42" from cors, so those tasks must run first. The slot array is scratch storage:
 * values are written to a slot and read back with a cast, so a slot of the wrong type fails with
 * ClassCastException.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, new Object[15]);
    }

    public void deploy_0(StartupContext startupContext, Object[] mainSlots) {
        mainSlots[13] = Config.HttpBuildTimeConfig;
        mainSlots[14] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) mainSlots[13];
        HttpConfiguration httpConfiguration = (HttpConfiguration) mainSlots[14];
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        mainSlots[0] = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) mainSlots[0];
        // The handler is stored here so that the same instance can be read back under
        // "proxykey159" and passed as the GracefulShutdownFilter argument at the end.
        startupContext.putValue("proxykey159", vertxHttpRecorder.createGracefulShutdownHandler());
        Object proxyObject = startupContext.getValue("proxykey68");
        Object proxyObject2 = startupContext.getValue("proxykey157");
        // Attaches the framework router that initializeRouter filled with health and OpenAPI
        // routes to the main router from "proxykey68", using the "/q/" prefix.
        vertxHttpRecorder.mountFrameworkRouter((RuntimeValue) proxyObject, (RuntimeValue) proxyObject2, "/q/");
        // Capacity 3 matches the three filters added below; this list becomes the filter list
        // given to finalizeRouter.
        mainSlots[8] = new ArrayList<>(3);
        mainSlots[2] = new Filters.SimpleFilter();
        Filters.SimpleFilter simpleFilter = (Filters.SimpleFilter) mainSlots[2];
        Object proxyObject3 = startupContext.getValue("proxykey42");
        simpleFilter.setHandler((Handler) proxyObject3);
        // The CORS handler gets 300, and the handlers under "proxykey46" and "proxykey47" get 200
        // and 100. The list keeps insertion order 300, 200, 100, and any ordering by priority is
        // left to the recorder.
        simpleFilter.setPriority(300);
        mainSlots[3] = simpleFilter;
        mainSlots[4] = new Filters.SimpleFilter();
        Filters.SimpleFilter simpleFilter2 = (Filters.SimpleFilter) mainSlots[4];
        Object proxyObject4 = startupContext.getValue("proxykey46");
        simpleFilter2.setHandler((Handler) proxyObject4);
        simpleFilter2.setPriority(200);
        mainSlots[5] = simpleFilter2;
        mainSlots[6] = new Filters.SimpleFilter();
        Filters.SimpleFilter simpleFilter3 = (Filters.SimpleFilter) mainSlots[6];
        Object proxyObject5 = startupContext.getValue("proxykey47");
        simpleFilter3.setHandler((Handler) proxyObject5);
        simpleFilter3.setPriority(100);
        mainSlots[7] = simpleFilter3;
        // Slots 8 and 9 end up holding the same list, so the filters added through this collection
        // are the ones read back from slot 9.
        Collection collection = (Collection) mainSlots[8];
        Filters.SimpleFilter simpleFilter4 = (Filters.SimpleFilter) mainSlots[3];
        collection.add(simpleFilter4);
        Filters.SimpleFilter simpleFilter5 = (Filters.SimpleFilter) mainSlots[5];
        collection.add(simpleFilter5);
        Filters.SimpleFilter simpleFilter6 = (Filters.SimpleFilter) mainSlots[7];
        collection.add(simpleFilter6);
        mainSlots[9] = collection;
        mainSlots[10] = Config.LiveReloadConfig_2;
        mainSlots[11] = Optional.empty();
        mainSlots[12] = Config.ShutdownConfig;
        Object proxyObject6 = startupContext.getValue("proxykey145");
        Object proxyObject7 = startupContext.getValue("proxykey152");
        List list = (List) mainSlots[9];
        Object proxyObject8 = startupContext.getValue("proxykey61");
        LiveReloadConfig liveReloadConfig = (LiveReloadConfig) mainSlots[10];
        Optional optional2 = (Optional) mainSlots[11];
        Object proxyObject9 = startupContext.getValue("proxykey68");
        Object proxyObject10 = startupContext.getValue("proxykey70");
        // valueOf resolves the enum constant by name; an unknown name would throw
        // IllegalArgumentException at startup.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object proxyObject11 = startupContext.getValue("proxykey159");
        ShutdownConfig shutdownConfig = (ShutdownConfig) mainSlots[12];
        Object proxyObject12 = startupContext.getValue("proxykey54");
        // Among other arguments, this passes the main router and the Mutiny router stored by
        // preinitializeRouter, the root path "/", the empty Optional, the shutdown handler stored
        // at the start of this method, and the executor under "proxykey54".
        vertxHttpRecorder.finalizeRouter((BeanContainer) proxyObject6, (Consumer) proxyObject7, list, (Supplier) proxyObject8, liveReloadConfig, optional2, (RuntimeValue) proxyObject9, (RuntimeValue) proxyObject10, "/", launchMode, false, null, (GracefulShutdownFilter) proxyObject11, shutdownConfig, (Executor) proxyObject12);
    }
}
