/*
 * Looks up a bean by its type; ArcContainer implements it.
 */
package io.quarkus.arc.runtime;

public interface BeanContainer {

    <T> T instance(Class<T> type);
}
