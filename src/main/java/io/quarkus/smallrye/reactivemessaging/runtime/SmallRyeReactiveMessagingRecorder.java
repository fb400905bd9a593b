package io.quarkus.smallrye.reactivemessaging.runtime;

import java.util.List;
import java.util.function.Supplier;

public class SmallRyeReactiveMessagingRecorder {

    public Supplier<SmallRyeReactiveMessagingContext> createContext(List<QuarkusMediatorConfiguration> mediators,
            List<?> channelConfigurations, List<?> emitterConfigurations, List<?> invokers) {
        return SmallRyeReactiveMessagingContext::new;
    }

    public static class SmallRyeReactiveMessagingContext {

        public void start() {
    }
    }
}
