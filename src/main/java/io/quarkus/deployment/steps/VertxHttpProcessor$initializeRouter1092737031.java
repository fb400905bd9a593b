package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Thirty-four slots cover indexes 0 to 33. The two config objects sit in slots 32 and 33,
        // and slot 1 is never written.
        deploy_0(startupContext, new Object[34]);
    }

    public void deploy_0(StartupContext startupContext, Object[] mainSlots) {
        mainSlots[32] = Config.HttpBuildTimeConfig;
        mainSlots[33] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig httpBuildTimeConfig = (HttpBuildTimeConfig) mainSlots[32];
        HttpConfiguration httpConfiguration = (HttpConfiguration) mainSlots[33];
        RuntimeValue runtimeValue = new RuntimeValue<>(httpConfiguration);
        mainSlots[0] = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        Object proxyObject = startupContext.getValue("proxykey61");
        VertxHttpRecorder vertxHttpRecorder = (VertxHttpRecorder) mainSlots[0];
        // The router is stored before any route is added. Each addRoute call on the health and
        // OpenAPI paths reads it back under this key, so they all target this one router.
        startupContext.putValue("proxykey157", vertxHttpRecorder.initializeRouter((Supplier) proxyObject));
        mainSlots[2] = new BasicRoute();
        BasicRoute basicRoute = (BasicRoute) mainSlots[2];
        basicRoute.setPath("/health");
        mainSlots[3] = basicRoute;
        // Each health handler is created here with no arguments, whereas "/openapi" uses a handler
        // that another task stored under "proxykey92".
        mainSlots[4] = new SmallRyeHealthHandler();
        SmallRyeHealthHandler smallRyeHealthHandler = (SmallRyeHealthHandler) mainSlots[4];
        mainSlots[5] = smallRyeHealthHandler;
        Object proxyObject2 = startupContext.getValue("proxykey157");
        BasicRoute basicRoute2 = (BasicRoute) mainSlots[3];
        SmallRyeHealthHandler smallRyeHealthHandler2 = (SmallRyeHealthHandler) mainSlots[5];
        // The constant is looked up by name, so a misspelt name would throw
        // IllegalArgumentException during startup.
        HandlerType handlerType = HandlerType.valueOf("BLOCKING");
        // Registers "/health" on the framework router; it reaches clients only after
        // finalizeRouter mounts this router at "/q/".
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject2, basicRoute2, smallRyeHealthHandler2, handlerType);
        mainSlots[6] = new BasicRoute();
        BasicRoute basicRoute4 = (BasicRoute) mainSlots[6];
        basicRoute4.setPath("/health/live");
        mainSlots[7] = basicRoute4;
        mainSlots[8] = new SmallRyeLivenessHandler();
        SmallRyeLivenessHandler smallRyeLivenessHandler = (SmallRyeLivenessHandler) mainSlots[8];
        mainSlots[9] = smallRyeLivenessHandler;
        Object proxyObject3 = startupContext.getValue("proxykey157");
        BasicRoute basicRoute5 = (BasicRoute) mainSlots[7];
        SmallRyeLivenessHandler smallRyeLivenessHandler2 = (SmallRyeLivenessHandler) mainSlots[9];
        HandlerType handlerType2 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject3, basicRoute5, smallRyeLivenessHandler2, handlerType2);
        mainSlots[10] = new BasicRoute();
        BasicRoute basicRoute7 = (BasicRoute) mainSlots[10];
        basicRoute7.setPath("/health/ready");
        mainSlots[11] = basicRoute7;
        mainSlots[12] = new SmallRyeReadinessHandler();
        SmallRyeReadinessHandler smallRyeReadinessHandler = (SmallRyeReadinessHandler) mainSlots[12];
        mainSlots[13] = smallRyeReadinessHandler;
        Object proxyObject4 = startupContext.getValue("proxykey157");
        BasicRoute basicRoute8 = (BasicRoute) mainSlots[11];
        SmallRyeReadinessHandler smallRyeReadinessHandler2 = (SmallRyeReadinessHandler) mainSlots[13];
        HandlerType handlerType3 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject4, basicRoute8, smallRyeReadinessHandler2, handlerType3);
        mainSlots[14] = new BasicRoute();
        BasicRoute basicRoute10 = (BasicRoute) mainSlots[14];
        basicRoute10.setPath("/health/group");
        mainSlots[15] = basicRoute10;
        mainSlots[16] = new SmallRyeHealthGroupHandler();
        SmallRyeHealthGroupHandler smallRyeHealthGroupHandler = (SmallRyeHealthGroupHandler) mainSlots[16];
        mainSlots[17] = smallRyeHealthGroupHandler;
        Object proxyObject5 = startupContext.getValue("proxykey157");
        BasicRoute basicRoute11 = (BasicRoute) mainSlots[15];
        SmallRyeHealthGroupHandler smallRyeHealthGroupHandler2 = (SmallRyeHealthGroupHandler) mainSlots[17];
        HandlerType handlerType4 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject5, basicRoute11, smallRyeHealthGroupHandler2, handlerType4);
        mainSlots[18] = new BasicRoute();
        BasicRoute basicRoute13 = (BasicRoute) mainSlots[18];
        basicRoute13.setPath("/health/well");
        mainSlots[19] = basicRoute13;
        mainSlots[20] = new SmallRyeWellnessHandler();
        SmallRyeWellnessHandler smallRyeWellnessHandler = (SmallRyeWellnessHandler) mainSlots[20];
        mainSlots[21] = smallRyeWellnessHandler;
        Object proxyObject6 = startupContext.getValue("proxykey157");
        BasicRoute basicRoute14 = (BasicRoute) mainSlots[19];
        SmallRyeWellnessHandler smallRyeWellnessHandler2 = (SmallRyeWellnessHandler) mainSlots[21];
        HandlerType handlerType5 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject6, basicRoute14, smallRyeWellnessHandler2, handlerType5);
        mainSlots[22] = new BasicRoute();
        BasicRoute basicRoute16 = (BasicRoute) mainSlots[22];
        basicRoute16.setPath("/health/started");
        mainSlots[23] = basicRoute16;
        mainSlots[24] = new SmallRyeStartupHandler();
        SmallRyeStartupHandler smallRyeStartupHandler = (SmallRyeStartupHandler) mainSlots[24];
        mainSlots[25] = smallRyeStartupHandler;
        Object proxyObject7 = startupContext.getValue("proxykey157");
        BasicRoute basicRoute17 = (BasicRoute) mainSlots[23];
        SmallRyeStartupHandler smallRyeStartupHandler2 = (SmallRyeStartupHandler) mainSlots[25];
        HandlerType handlerType6 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject7, basicRoute17, smallRyeStartupHandler2, handlerType6);
        mainSlots[26] = new BasicRoute();
        BasicRoute basicRoute19 = (BasicRoute) mainSlots[26];
        basicRoute19.setPath("/openapi");
        mainSlots[27] = basicRoute19;
        // Unlike the health routes, the handler here is not built in this method. It is read from
        // the context under "proxykey92", so the task that stores it must have run already.
        Object proxyObject8 = startupContext.getValue("proxykey157");
        BasicRoute basicRoute20 = (BasicRoute) mainSlots[27];
        Object proxyObject9 = startupContext.getValue("proxykey92");
        HandlerType handlerType7 = HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject8, basicRoute20, (Handler) proxyObject9, handlerType7);
        mainSlots[28] = new BasicRoute();
        BasicRoute basicRoute22 = (BasicRoute) mainSlots[28];
        basicRoute22.setPath("/");
        basicRoute22.setOrder(10001);
        mainSlots[29] = basicRoute22;
        // These two routes go to the main router under "proxykey68", not the framework router, and
        // use NORMAL instead of BLOCKING.
        Object proxyObject10 = startupContext.getValue("proxykey68");
        BasicRoute basicRoute23 = (BasicRoute) mainSlots[29];
        Object proxyObject11 = startupContext.getValue("proxykey155");
        HandlerType handlerType8 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject10, basicRoute23, (Handler) proxyObject11, handlerType8);
        mainSlots[30] = new BasicRoute();
        BasicRoute basicRoute25 = (BasicRoute) mainSlots[30];
        basicRoute25.setPath("/*");
        basicRoute25.setOrder(10001);
        mainSlots[31] = basicRoute25;
        Object proxyObject12 = startupContext.getValue("proxykey68");
        BasicRoute basicRoute26 = (BasicRoute) mainSlots[31];
        Object proxyObject13 = startupContext.getValue("proxykey155");
        HandlerType handlerType9 = HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute((RuntimeValue) proxyObject12, basicRoute26, (Handler) proxyObject13, handlerType9);
    }
}
