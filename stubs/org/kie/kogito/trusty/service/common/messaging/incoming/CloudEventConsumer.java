// Stand-in for outside code: the common part of the incoming event consumers.
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Keeps each payload holding the four required cloud event attributes and acks it; on a runtime
 * failure it nacks only when the config flag is true.
 */
public abstract class CloudEventConsumer {

    protected final List<JsonObject> events = new CopyOnWriteArrayList<>();

    /** Keeps the payload's cloud event and acks; on any failure nacks if trusty.messaging.nack_on_any_exception, else acks. */
    public CompletionStage<Void> handleMessage(Message<String> message) {
        try {
            JsonObject event = new JsonObject(message.getPayload());
            for (String field : List.of("specversion", "id", "source", "type")) {
                if (event.getString(field) == null) {
                    throw new IllegalArgumentException("Not a cloud event, no " + field);
                }
            }
            events.add(event);
            handle(event);
            return message.ack();
        } catch (RuntimeException e) {
            return flag("trusty.messaging.nack_on_any_exception") ? message.nack(e) : message.ack();
        }
    }

    protected void handle(JsonObject event) {
    }

    protected static boolean flag(String name) {
        return ConfigProvider.getConfig().getOptionalValue(name, Boolean.class).orElse(false);
    }
}
