package io.quarkus.smallrye.reactivemessaging.runtime;

import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.operators.multi.processors.BroadcastProcessor;
import io.smallrye.reactive.messaging.Invoker;
import io.smallrye.reactive.messaging.Shape;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import mutiny.zero.flow.adapters.AdaptersToFlow;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.reactivestreams.Publisher;

public class SmallRyeReactiveMessagingRecorder {

    /** The context of the given mediators; the channel, emitter and invoker lists are not used here. */
    public Supplier<SmallRyeReactiveMessagingContext> createContext(List<QuarkusMediatorConfiguration> mediators,
            List<?> channelConfigurations, List<?> emitterConfigurations, List<?> invokers) {
        SmallRyeReactiveMessagingContext context = new SmallRyeReactiveMessagingContext(mediators);
        return () -> context;
    }

    /** Wires the mediators to in-memory channels: a message sent into a channel goes to everyone reading it. */
    public static class SmallRyeReactiveMessagingContext {

        private final List<QuarkusMediatorConfiguration> mediators;
        private final Map<String, BroadcastProcessor<Message<?>>> channels = new ConcurrentHashMap<>();
        private final Map<Class<?>, Object> instances = new HashMap<>();

        SmallRyeReactiveMessagingContext(List<QuarkusMediatorConfiguration> mediators) {
            this.mediators = mediators;
        }

        /** Creates the beans and invokers, subscribes the subscribers and feeds the publishers' items into their channels. */
        public void start() throws ReflectiveOperationException {
            for (QuarkusMediatorConfiguration mediator : mediators) {
                Invoker invoker = (Invoker) instance(mediator.getInvokerClass());
                if (mediator.getShape() == Shape.PUBLISHER) {
                    Multi.createFrom().publisher(AdaptersToFlow.publisher((Publisher<?>) invoker.invoke()))
                            .subscribe().with(payload -> send(mediator.getOutgoing(), Message.of(payload)));
                } else {
                    for (String channel : mediator.getIncoming()) {
                        channel(channel).subscribe().with(invoker::invoke);
                    }
                }
            }
        }

        /** Sends the message to whoever reads the channel now, one sender at a time per channel. */
        public void send(String channel, Message<?> message) {
            BroadcastProcessor<Message<?>> processor = (BroadcastProcessor<Message<?>>) channel(channel);
            synchronized (processor) {
                processor.onNext(message);
            }
        }

        /** The messages the channel carries from now on. */
        public Multi<Message<?>> channel(String name) {
            return channels.computeIfAbsent(name, n -> BroadcastProcessor.create());
        }

        /** One instance per type (invokers and beans), its constructor given the instances of its parameter types. */
        private Object instance(Class<?> type) throws ReflectiveOperationException {
            Object instance = instances.get(type);
            if (instance == null) {
                Constructor<?> constructor = type.getConstructors()[0];
                Object[] arguments = new Object[constructor.getParameterCount()];
                for (int i = 0; i < arguments.length; i++) {
                    arguments[i] = instance(constructor.getParameterTypes()[i]);
                }
                instance = constructor.newInstance(arguments);
                instances.put(type, instance);
            }
            return instance;
        }
    }
}
