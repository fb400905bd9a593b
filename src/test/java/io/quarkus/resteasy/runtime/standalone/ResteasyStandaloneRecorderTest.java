/*
 * Starts the service to check routing and worker-pool overload. An unknown path answers 404 with
 * an empty body, while a static file and a health route answer 200. A request that arrives when
 * the single worker thread is busy and its one-slot queue is full gets 503.
 */
package io.quarkus.resteasy.runtime.standalone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.TestService;
import io.smallrye.context.SmallRyeManagedExecutor;

import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.Test;

class ResteasyStandaloneRecorderTest {

    @Test
    void deploymentAnswersWhatStaticFilesAndFrameworkRoutesDoNotServe() throws Exception {
        try (TestService service = TestService.start()) {
            HttpResponse<String> unknown = service.get("/nope");
            // the router's own 404 has an HTML body
            assertEquals(404, unknown.statusCode());
            assertEquals("", unknown.body());
            assertEquals(200, service.get("/template/index.html").statusCode());
            assertEquals(200, service.get("/q/health/live").statusCode());
        }
    }

    @Test
    void fullWorkerPoolAnswers503() throws Exception {
        try (TestService service = TestService.start("quarkus.thread-pool.max-threads=1",
                "quarkus.thread-pool.queue-size=1")) {
            // The test relies on the managed executor sharing the worker pool that the max-threads
            // and queue-size settings size.
            SmallRyeManagedExecutor pool = ArcContainer.current().instance(SmallRyeManagedExecutor.class);
            // the one worker thread waits, and a second task fills the queue
            CountDownLatch taken = new CountDownLatch(1);
            CountDownLatch release = new CountDownLatch(1);
            Runnable waiting = () -> {
                taken.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            };
            pool.execute(waiting);
            // Waiting until the first task has started ensures the second one goes to the queue
            // rather than to a free thread.
            taken.await();
            pool.execute(waiting);
            try {
                // The 5 s timeout keeps the test from hanging if the request is queued instead of
                // refused.
                assertEquals(503, service.send(service.request("/nope").timeout(Duration.ofSeconds(5))).statusCode());
            } finally {
                // Counting down in finally frees the waiting tasks even when the assertion fails,
                // so close can stop the pool.
                release.countDown();
            }
        }
    }
}
