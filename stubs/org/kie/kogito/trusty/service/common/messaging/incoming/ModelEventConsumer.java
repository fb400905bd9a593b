// Stand-in for the trusty service's ModelEventConsumer.
package org.kie.kogito.trusty.service.common.messaging.incoming;

public class ModelEventConsumer extends CloudEventConsumer {
}
