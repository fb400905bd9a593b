// Stand-in for the trusty service's ExplainabilityResultConsumer.
package org.kie.kogito.trusty.service.common.messaging.incoming;

public class ExplainabilityResultConsumer extends CloudEventConsumer {
}
