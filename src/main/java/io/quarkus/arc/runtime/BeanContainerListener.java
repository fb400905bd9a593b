/*
 * Called by initBeanContainer once for each listener, with the container.
 */
package io.quarkus.arc.runtime;

public interface BeanContainerListener {

    void created(BeanContainer container);
}
