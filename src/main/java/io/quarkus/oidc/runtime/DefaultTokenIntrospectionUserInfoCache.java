package io.quarkus.oidc.runtime;

import io.vertx.core.json.JsonObject;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Token introspection and user info results by token, each kept for its time-to-live, the oldest dropped past the size. */
public class DefaultTokenIntrospectionUserInfoCache {

    private final long timeToLive;
    private final Map<String, Entry> entries;

    public DefaultTokenIntrospectionUserInfoCache(int maxSize, Duration timeToLive) {
        this.timeToLive = timeToLive.toNanos();
        entries = new LinkedHashMap<>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized void put(String token, JsonObject result) {
        entries.put(token, new Entry(result, System.nanoTime() + timeToLive));
    }

    /** The result kept for the token, or null when there is none or it has expired. */
    public synchronized JsonObject get(String token) {
        Entry entry = entries.get(token);
        if (entry != null && System.nanoTime() - entry.expires > 0) {
            entries.remove(token);
            return null;
        }
        return entry == null ? null : entry.result;
    }

    private record Entry(JsonObject result, long expires) {
    }
}
