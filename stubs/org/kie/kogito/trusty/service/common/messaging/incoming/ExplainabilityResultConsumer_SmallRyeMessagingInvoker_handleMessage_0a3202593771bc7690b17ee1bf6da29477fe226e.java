// Stand-in for the generated invoker that hands a message to ExplainabilityResultConsumer.handleMessage.
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.smallrye.reactive.messaging.Invoker;

import org.eclipse.microprofile.reactive.messaging.Message;

public record ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e(ExplainabilityResultConsumer bean) implements Invoker {

    @Override
    public Object invoke(Object... args) {
        return bean.handleMessage((Message<String>) args[0]);
    }
}
