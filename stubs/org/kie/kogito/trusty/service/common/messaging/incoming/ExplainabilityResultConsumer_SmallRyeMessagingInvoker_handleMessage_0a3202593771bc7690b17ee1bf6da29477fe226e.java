package org.kie.kogito.trusty.service.common.messaging.incoming;

/** Stand-in, to be written. */
public class ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e {
}
