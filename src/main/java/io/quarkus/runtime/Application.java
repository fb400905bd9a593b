/*
 * Starts and stops the service. start loads the config, then runs each startup task in list order
 * against one StartupContext that carries values between tasks and collects shutdown tasks. After
 * that it starts the messaging context bean from the current container. A failure anywhere closes
 * what was started and is reported with the step's name. close first runs the shutdown listeners,
 * then the context's shutdown tasks. main prints the error and exits with status 1 on a failed
 * start; otherwise it adds a JVM shutdown hook that closes the service.
 */
package io.quarkus.runtime;

import io.quarkus.arc.ArcContainer;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceBeans109901991;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1786202856;
import io.quarkus.deployment.steps.ArcProcessor$generateResources1025303321;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigValues1665125174;
import io.quarkus.deployment.steps.DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans560149093;
import io.quarkus.deployment.steps.OidcBuildStep$addDefaultCacheBean1770137752;
import io.quarkus.deployment.steps.OidcBuildStep$setup635434700;
import io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot1866225954;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks364299317;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SmallRyeOpenApiProcessor$handler1940298767;
import io.quarkus.deployment.steps.SmallRyeReactiveMessagingProcessor$build1403496486;
import io.quarkus.deployment.steps.StaticResourcesProcessor$runtimeInit1493424519;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors1355075351;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.List;
import java.util.function.Supplier;

/**
 * The start class: runs the startup tasks in order against one context, starts the messaging
 * context, and on close runs the shutdown.
 */
public class Application implements AutoCloseable {

    /**
     * Shared by every task and used as the shutdown context, so closing it undoes what the tasks
     * set up.
     */
    private final StartupContext context = new StartupContext();

    private static List<StartupTask> tasks() {
        // The list order is the run order; each call makes new task instances.
        return List.of(new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new AgroalProcessor$generateDataSourceSupportBean1786202856(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans560149093(),
                new SmallRyeReactiveMessagingProcessor$build1403496486(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources1025303321(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new StaticResourcesProcessor$runtimeInit1493424519(),
                new ConfigBuildStep$validateConfigValues1665125174(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new VertxProcessor$build609260703(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new OidcBuildStep$setup635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new VertxHttpProcessor$cors1355075351(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SmallRyeOpenApiProcessor$handler1940298767(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new ResteasyStandaloneBuildStep$boot1866225954(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new VertxHttpProcessor$openSocket1866188241());
    }

    /** Starts the service; a task that throws stops the start with its step's name. */
    public static Application start(String... args) {
        // Loads the configuration before any task runs, because the config classes read their
        // values when they are constructed.
        Config.load();
        Application application = new Application();
        StartupContext context = application.context;
        // The arguments are stored as a Supplier under this key.
        context.putValue("io.quarkus.runtime.StartupContext.raw-command-line-args", (Supplier<String[]>) () -> args);
        try {
            for (StartupTask task : tasks()) {
                task.deploy(context);
            }
            // Naming this step means a failure in the messaging start is reported as this step.
            context.setCurrentBuildStepName("SmallRyeReactiveMessagingContext.start");
            // Needs the container and the messaging bean that the tasks set up.
            ArcContainer.current().instance(SmallRyeReactiveMessagingContext.class).start();
        } catch (Throwable t) {
            // Read first, so that the message names the step that was running when start failed.
            String step = context.getCurrentBuildStepName();
            // Runs the shutdown tasks already registered, undoing a partial start.
            application.close();
            // main catches this type and prints the message.
            throw new IllegalStateException("Start failed in step " + step + ": " + t, t);
        }
        return application;
    }

    /** The port the HTTP server listens on. */
    public int port() {
        return VertxHttpRecorder.actualPort();
    }

    /** Tells the shutdown listeners, then runs the shutdown tasks, last added first. */
    @Override
    public void close() {
        // Listeners are told first, and then context.close runs the tasks, last added first.
        ShutdownRecorder.runShutdown();
        context.close();
    }

    public static void main(String[] args) {
        Application application;
        try {
            application = start(args);
        } catch (IllegalStateException e) {
            System.err.println(e.getMessage());
            System.exit(1);
            // Never reached after exit, but it lets the compiler see that application is always
            // assigned below.
            return;
        }
        // Closes the service when the JVM exits, for example on Ctrl+C.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            application.close();
            System.out.println("Stopped");
        }));
        // Printed only after start has succeeded and the socket is open.
        System.out.println("Listening on http://" + Config.HttpConfiguration_2.host + ":" + application.port());
    }
}
