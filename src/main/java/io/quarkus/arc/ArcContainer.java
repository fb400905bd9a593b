package io.quarkus.arc;

import io.quarkus.arc.runtime.BeanContainer;

import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.Supplier;

/**
 * The program's beans by id. A synthetic bean's id is its type name with '.' turned to '_', then
 * '_' and a qualifier hash.
 */
public class ArcContainer implements BeanContainer {

    private static volatile ArcContainer current;

    private final Map<String, Supplier<?>> beans = new ConcurrentHashMap<>();
    private final Deque<Runnable> destroyTasks = new ConcurrentLinkedDeque<>();

    /** The container of the running program; null before start and after shutdown. */
    public static ArcContainer current() {
        return current;
    }

    public static void setCurrent(ArcContainer container) {
        current = container;
    }

    /** Runs the task when the container is destroyed at shutdown, last added first: beans made on use close here. */
    public void addDestroyTask(Runnable task) {
        destroyTasks.push(task);
    }

    public void destroy() {
        if (current == this) {
            current = null;
        }
        for (Runnable task; (task = destroyTasks.poll()) != null;) {
            task.run();
        }
    }

    public void register(Map<String, Supplier<?>> suppliers) {
        suppliers.forEach((id, supplier) -> {
            if (supplier != null) {
                beans.put(id, supplier);
            }
        });
    }

    /** The bean of that type from its supplier, or null when there is none. */
    @Override
    public <T> T instance(Class<T> type) {
        String name = type.getName().replace('.', '_');
        for (Map.Entry<String, Supplier<?>> bean : beans.entrySet()) {
            String id = bean.getKey();
            if (id.lastIndexOf('_') == name.length() && id.startsWith(name)) {
                return type.cast(bean.getValue().get());
            }
        }
        return null;
    }
}
