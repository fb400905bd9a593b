/*
 * Configures Vert.x. VertxCoreRecorder.configureVertx takes the generated VertxConfiguration, the
 * launch mode, the shutdown context, an options customizer list and the executor that
 * ThreadPoolSetup stored under "proxykey54", so that task must run first. The Vert.x instance and
 * the main and boss suppliers are stored under "proxykey61", "proxykey64" and "proxykey66", which
 * SyntheticBeansProcessor.initRuntime reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");

        Object[] values = new Object[5];
        deploy_0(context, values);
    }

    public void deploy_0(StartupContext context,Object[] values) {
        values[0] = new VertxCoreRecorder() ;
        values[2] = Config.VertxConfiguration;
        values[3] = new ArrayList() ;
        // values[4] refers to the same empty list as values[3], so configureVertx receives no
        // VertxOptions customizers from this task.
        values[4] = values[3];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext") ;
        Object executor = context.getValue("proxykey54") ;
        Object vertx = ((VertxCoreRecorder)values[0]).configureVertx((VertxConfiguration)values[2], launchMode, (ShutdownContext)shutdownContext, (List<java.util.function.Consumer<io.vertx.core.VertxOptions>>)values[4], (ExecutorService)executor);
        context.putValue("proxykey61", vertx);
        Object mainSupplier = ((VertxCoreRecorder)values[0]).mainSupplier() ;
        context.putValue("proxykey64", mainSupplier);
        Object bossSupplier = ((VertxCoreRecorder)values[0]).bossSupplier() ;
        context.putValue("proxykey66", bossSupplier);
    }
}
