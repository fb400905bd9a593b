/*
 * Creates the application's executor. ExecutorRecorder is built from the generated
 * ThreadPoolConfig, and setupRunTime combines it with the shutdown context, a thread factory and a
 * context handler left by earlier tasks. The result is stored as "proxykey54", which
 * VertxCoreProcessor.build reads later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");

        Object[] values = new Object[3];
        deploy_0(context, values);
    }

    public void deploy_0(StartupContext context,Object[] values) {
        values[2] = Config.ThreadPoolConfig;
        values[0] = new ExecutorRecorder((ThreadPoolConfig)values[2]) ;
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext") ;
        // The launch mode is fixed to NORMAL here rather than read at startup.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = context.getValue("proxykey44") ;
        Object contextHandler = context.getValue("proxykey34") ;
        // The casts require that "proxykey44" held a ThreadFactory and "proxykey34" a
        // ContextHandler; otherwise a ClassCastException is thrown.
        Object executor = ((ExecutorRecorder)values[0]).setupRunTime((ShutdownContext)shutdownContext, launchMode, (ThreadFactory)threadFactory, (ContextHandler<java.util.concurrent.Executor>)contextHandler);
        context.putValue("proxykey54", executor);
    }
}
