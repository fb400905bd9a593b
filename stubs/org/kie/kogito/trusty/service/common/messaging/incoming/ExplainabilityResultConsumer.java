// Stand-in for outside code: ExplainabilityResultConsumer.
package org.kie.kogito.trusty.service.common.messaging.incoming;

public class ExplainabilityResultConsumer extends CloudEventConsumer {
}
