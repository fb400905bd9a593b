/*
 * Checks that the managed executor runs its tasks on the same pool as the executor held by the
 * startup context, comparing the two thread names with their trailing digits removed.
 */
package io.quarkus.smallrye.context.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.TestService;
import io.smallrye.context.SmallRyeManagedExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import org.junit.jupiter.api.Test;

class SmallRyeContextPropagationRecorderTest {

    @Test
    void managedExecutorRunsTasksOnTheWorkerPool() throws Exception {
        try (TestService service = TestService.start()) {
            // The startup context is a private field of Application, so it is read through
            // reflection.
            Field context = Application.class.getDeclaredField("context");
            context.setAccessible(true);
            ExecutorService pool = (ExecutorService) ((StartupContext) context.get(service.application))
                    .getValue("proxykey54");
            String poolThread = pool.submit(() -> Thread.currentThread().getName()).get();
            String thread = ArcContainer.current().instance(SmallRyeManagedExecutor.class)
                    .supplyAsync(() -> Thread.currentThread().getName()).get();
            // Stripping the trailing number leaves each thread's name prefix, and the two prefixes
            // must match.
            assertEquals(poolThread.replaceAll("\\d+$", ""), thread.replaceAll("\\d+$", ""));
        }
    }
}
