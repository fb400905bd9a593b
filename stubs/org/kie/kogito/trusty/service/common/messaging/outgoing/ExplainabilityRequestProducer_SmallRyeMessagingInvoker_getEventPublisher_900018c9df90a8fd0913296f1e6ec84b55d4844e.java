// Stand-in for the generated invoker that calls ExplainabilityRequestProducer.getEventPublisher.
package org.kie.kogito.trusty.service.common.messaging.outgoing;

import io.smallrye.reactive.messaging.Invoker;

/**
 * Returns the bean's publisher and ignores any arguments.
 */
public record ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e(
        ExplainabilityRequestProducer bean) implements Invoker {

    @Override
    public Object invoke(Object... args) {
        return bean.getEventPublisher();
    }
}
