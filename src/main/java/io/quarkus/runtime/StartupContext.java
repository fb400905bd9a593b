package io.quarkus.runtime;

import java.io.Closeable;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.jboss.logging.Logger;

/**
 * The values that the startup tasks hand to each other, by key. It is also the shutdown context of
 * the program: closing it runs the shutdown tasks, last added first.
 */
public class StartupContext implements ShutdownContext, Closeable {

    private static final Logger LOG = Logger.getLogger(StartupContext.class);

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final Deque<Runnable> shutdownTasks = new ConcurrentLinkedDeque<>();
    private volatile String currentBuildStepName;

    public StartupContext() {
        putValue(ShutdownContext.class.getName(), this);
    }

    /** A null value stores nothing: reading its key answers null. */
    public void putValue(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void setCurrentBuildStepName(String name) {
        currentBuildStepName = name;
    }

    public String getCurrentBuildStepName() {
        return currentBuildStepName;
    }

    @Override
    public void addShutdownTask(Runnable task) {
        shutdownTasks.push(task);
    }

    @Override
    public void close() {
        for (Runnable task; (task = shutdownTasks.poll()) != null;) {
            try {
                task.run();
            } catch (Throwable t) {
                LOG.error("A shutdown task failed", t);
            }
        }
        values.clear();
    }
}
