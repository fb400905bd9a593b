// Stand-in for outside code: the producer of explainability requests.
package org.kie.kogito.trusty.service.common.messaging.outgoing;

import io.smallrye.mutiny.operators.multi.processors.BroadcastProcessor;
import io.vertx.core.json.JsonObject;

import java.util.UUID;

import mutiny.zero.flow.adapters.AdaptersToReactiveStreams;

import org.reactivestreams.Publisher;

public class ExplainabilityRequestProducer {

    private final BroadcastProcessor<String> requests = BroadcastProcessor.create();

    public Publisher<String> getEventPublisher() {
        return AdaptersToReactiveStreams.publisher(requests);
    }

    /** Publishes a request to explain the decision of that execution, as a JSON cloud event. */
    public void sendEvent(String executionId) {
        requests.onNext(new JsonObject().put("specversion", "1.0").put("id", UUID.randomUUID().toString())
                .put("source", "service").put("type", "ExplainabilityRequest")
                .put("data", new JsonObject().put("executionId", executionId)).encode());
    }
}
