/*
 * Hands out bean containers in two phases. Static supplier beans go into next, getContainer then
 * makes it current and queues its destroy at shutdown, and runtime supplier beans go into the
 * current container. So initStaticSupplierBeans must run before getContainer, and
 * initRuntimeSupplierBeans after it.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ArcRecorder {

    /** The next container: static beans are registered before it is handed out. */
    private static volatile ArcContainer next = new ArcContainer();

    public ArcContainer getContainer(ShutdownContext shutdownContext) {
        ArcContainer container = next;
        // A fresh next means that static beans registered from now on wait for the following
        // getContainer call.
        next = new ArcContainer();
        ArcContainer.setCurrent(container);
        shutdownContext.addShutdownTask(container::destroy);
        return container;
    }

    public BeanContainer initBeanContainer(ArcContainer container, List<BeanContainerListener> listeners) {
        for (BeanContainerListener listener : listeners) {
            if (listener != null) {
                // Null listeners are skipped; each of the others sees the container once.
                listener.created(container);
            }
        }
        return container;
    }

    public Supplier<Object> createSupplier(RuntimeValue<?> value) {
        // The value is read again on each get, not copied now.
        return value::getValue;
    }

    public void initStaticSupplierBeans(Map<String, Supplier<?>> suppliers) {
        next.register(suppliers);
    }

    public void initRuntimeSupplierBeans(Map<String, Supplier<?>> suppliers) {
        ArcContainer.current().register(suppliers);
    }
}
