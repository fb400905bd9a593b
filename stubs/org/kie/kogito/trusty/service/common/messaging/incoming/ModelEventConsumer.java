// Stand-in for outside code: ModelEventConsumer.
package org.kie.kogito.trusty.service.common.messaging.incoming;

public class ModelEventConsumer extends CloudEventConsumer {
}
