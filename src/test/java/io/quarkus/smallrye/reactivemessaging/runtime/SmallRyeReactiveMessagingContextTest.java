/*
 * Drives the messaging context's channels directly. A decision event is acked and, with
 * explainability on, puts a request carrying its execution id on the request channel. Events on
 * each inbound channel are acked, and a payload that is not JSON is acked by default or nacked
 * with nack_on_any_exception. A reader taking 40000 messages gets every one of them when eight
 * threads send at once.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.TestService;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.junit.jupiter.api.Test;

class SmallRyeReactiveMessagingContextTest {

    /**
     * A minimal event whose id the explanation request must carry on as its executionId.
     */
    private static final String EVENT = "{\"specversion\":\"1.0\",\"id\":\"exec-1\",\"source\":\"test\",\"type\":\"t\",\"data\":{}}";

    private static SmallRyeReactiveMessagingContext context() {
        return ArcContainer.current().instance(SmallRyeReactiveMessagingContext.class);
    }

    /** Sends the payload and tells whether the consumer acked or nacked it. */
    private static String outcome(String channel, String payload) throws Exception {
        // The message's ack and nack callbacks complete this future with ack or nack, and the
        // first one to run wins. get fails after 5 s if neither runs.
        CompletableFuture<String> outcome = new CompletableFuture<>();
        context().send(channel, Message.of(payload, () -> {
            outcome.complete("ack");
            return CompletableFuture.completedFuture(null);
        }, e -> {
            outcome.complete("nack");
            return CompletableFuture.completedFuture(null);
        }));
        return outcome.get(5, TimeUnit.SECONDS);
    }

    @Test
    void decisionEventIsAckedAndRequestsAnExplanation() throws Exception {
        try (TestService service = TestService.start("trusty.explainability.enabled=true")) {
            // The request channel is subscribed to before the event is sent, so its first message
            // is the one emitted while the event is handled.
            CompletableFuture<Message<?>> request = context().channel("trusty-explainability-request")
                    .toUni().subscribeAsCompletionStage();
            assertEquals("ack", outcome("kogito-tracing-decision", EVENT));
            JsonObject event = new JsonObject((String) request.get(5, TimeUnit.SECONDS).getPayload());
            assertEquals("exec-1", event.getJsonObject("data").getString("executionId"));
        }
    }

    @Test
    void eventsAreAckedAndBadPayloadAckedOrNacked() throws Exception {
        try (TestService service = TestService.start()) {
            for (String channel : List.of("kogito-tracing-model", "trusty-explainability-result", "kogito-tracing-decision")) {
                assertEquals("ack", outcome(channel, EVENT));
            }
            // By default, a payload that fails to parse is still acked.
            assertEquals("ack", outcome("kogito-tracing-model", "not json"));
        }
        try (TestService service = TestService.start("trusty.messaging.nack_on_any_exception=true")) {
            assertEquals("nack", outcome("kogito-tracing-model", "not json"));
        }
    }

    @Test
    void readerGetsEveryMessageSentFromSeveralThreadsAtOnce() throws Exception {
        try (TestService service = TestService.start()) {
            // first(40000) ends the stream after 8 × 5000 messages, and collecting them into a
            // list completes the future only then.
            CompletableFuture<List<Message<?>>> read = context().channel("kogito-tracing-model").select().first(40000)
                    .collect().asList().subscribeAsCompletionStage();
            ExecutorService senders = Executors.newFixedThreadPool(8);
            // Each sender counts down and then waits for all eight, so the sending starts
            // together.
            CountDownLatch go = new CountDownLatch(8);
            for (int thread = 0; thread < 8; thread++) {
                senders.execute(() -> {
                    go.countDown();
                    try {
                        go.await();
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    for (int i = 0; i < 5000; i++) {
                        context().send("kogito-tracing-model", Message.of(EVENT));
                    }
                });
            }
            // shutdown only stops new tasks from being accepted; the senders keep running while
            // the read is awaited for up to 10 s.
            senders.shutdown();
            assertEquals(40000, read.get(10, TimeUnit.SECONDS).size());
        }
    }
}
