/*
 * Obtains the Arc container and initialises it as a bean container with a list of listeners. First
 * getContainer receives the ShutdownContext taken from the StartupContext, and the container is
 * stored under "proxykey143". Three values published earlier by other tasks under "proxykey49",
 * "proxykey103" and "proxykey141" are then gathered, in that order, into a list. initBeanContainer
 * receives the container and that list, and its result is stored under "proxykey145". Those three
 * keys must already be in the context when this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        try {
            {
                results[0] = new ArcRecorder();
            }

            {
                // The ShutdownContext is looked up by its fully qualified class name as the key.
                final Object proxy0 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
                final Object proxy1 = ((ArcRecorder) results[0]).getContainer((ShutdownContext) proxy0);
                startupContext.putValue("proxykey143", proxy1);
            }

            {
                // A capacity of 3 matches the three adds below; the list keeps the add order,
                // which is the order the listeners are handed to initBeanContainer.
                results[2] = new ArrayList(3);
            }

            {
                Object proxy0 = results[2];
                Object proxy1 = startupContext.getValue("proxykey49");
                ((Collection) proxy0).add(proxy1);
                results[2] = proxy0;
            }

            {
                Object proxy0 = results[2];
                Object proxy1 = startupContext.getValue("proxykey103");
                ((Collection) proxy0).add(proxy1);
                results[2] = proxy0;
            }

            {
                Object proxy0 = results[2];
                Object proxy1 = startupContext.getValue("proxykey141");
                ((Collection) proxy0).add(proxy1);
                results[2] = proxy0;
            }

            {
                results[3] = results[2];
            }

            // The container is read back from the context by the key it was stored under a few
            // steps earlier.
            final Object proxy2 = startupContext.getValue("proxykey143");
            final Object proxy3 = results[3];
            startupContext.putValue("proxykey145", ((ArcRecorder) results[0]).initBeanContainer((ArcContainer) proxy2,
                    (List<BeanContainerListener>) proxy3));
        } catch (Throwable thrown) {
            // Every throwable from the recorder calls, checked ones included, reaches the caller
            // unchanged, so deploy_0 needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail, and the original throwable propagates as-is.
        // The RuntimeException return type lets callers write "throw rethrow(x)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
