package org.kie.kogito.trusty.service.common.messaging.outgoing;

/** Stand-in, to be written. */
public class ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e {
}
