// Stand-in for outside code: TraceEventConsumer.
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.vertx.core.json.JsonObject;

import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;

public class TraceEventConsumer extends CloudEventConsumer {

    private final ExplainabilityRequestProducer producer;

    public TraceEventConsumer(ExplainabilityRequestProducer producer) {
        this.producer = producer;
    }

    /** Asks for an explanation of the decision when trusty.explainability.enabled. */
    @Override
    protected void handle(JsonObject event) {
        if (flag("trusty.explainability.enabled")) {
            producer.sendEvent(event.getString("id"));
        }
    }
}
