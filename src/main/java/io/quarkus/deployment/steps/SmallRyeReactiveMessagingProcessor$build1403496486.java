/*
 * Builds the reactive messaging context at startup from four mediator descriptions. Three describe
 * subscribers that each consume one incoming channel through a handleMessage method taking a
 * Message and returning a CompletionStage. The fourth describes a publisher method,
 * getEventPublisher, that feeds an outgoing channel. Each description is filled in within a slot
 * and collected into a list in a fixed order. That list goes with three further empty lists to
 * createContext, whose result is stored under proxykey132. Any failure, including a class that
 * cannot be loaded, is rethrown unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

public class SmallRyeReactiveMessagingProcessor$build1403496486 implements StartupTask {

    public SmallRyeReactiveMessagingProcessor$build1403496486() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        // There are twenty-two slots. Slot 0 holds the recorder and slot 14 holds the mediator
        // list. Each mediator uses three slots: one for parameter types, one for the configuration
        // under construction and one for the finished configuration. Slots 15 to 21 hold the lists
        // for createContext.
        deploy_0(startupContext, new Object[22]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        // Class.forName throws the checked ClassNotFoundException, which the catch turns into an
        // unchecked throw through rethrow$.
        try {
            slots[0] = new SmallRyeReactiveMessagingRecorder();
            slots[14] = new ArrayList(4);
            slots[3] = new QuarkusMediatorConfiguration();
            // Classes are resolved through the thread context class loader with initialization
            // enabled, so the loader active when deploy runs decides which classes are found.
            slots[2] = new Class[]{Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader())};
            QuarkusMediatorConfiguration quarkusMediatorConfiguration = (QuarkusMediatorConfiguration) slots[3];
            // Incoming channels are added to the list returned by getIncoming, whereas the
            // publisher below sets a single outgoing channel instead.
            quarkusMediatorConfiguration.getIncoming().add("kogito-tracing-model");
            quarkusMediatorConfiguration.setParameterTypes((Class[]) slots[2]);
            // Shape, Production, Consumption and Acknowledgment.Strategy values are looked up by
            // name with valueOf, which throws IllegalArgumentException for an unknown name.
            quarkusMediatorConfiguration.setShape(Shape.valueOf("SUBSCRIBER"));
            // A subscriber produces nothing, so production is NONE while consumption is MESSAGE,
            // matching the single Message parameter.
            quarkusMediatorConfiguration.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            // The ingested payload type is String for all three subscribers.
            quarkusMediatorConfiguration.setIngestedPayloadType(Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration.setMethodName("handleMessage");
            quarkusMediatorConfiguration.setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            quarkusMediatorConfiguration.setUseBuilderTypes(false);
            quarkusMediatorConfiguration.setBlocking(false);
            // The invoker class is loaded by its full name, so it must be visible to the context
            // class loader when this runs, or the whole task fails through the catch.
            quarkusMediatorConfiguration.setInvokerClass(Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration.setBlockingExecutionOrdered(false);
            quarkusMediatorConfiguration.setBeanId("87bc26cca917bdd58e7cd0c6d2287f576076307b");
            quarkusMediatorConfiguration.setReturnType(Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader()));
            // All three subscribers use MANUAL acknowledgment, while the publisher uses
            // POST_PROCESSING.
            quarkusMediatorConfiguration.setAcknowledgment(Acknowledgment.Strategy.valueOf("MANUAL"));
            slots[4] = quarkusMediatorConfiguration;
            // The second subscriber repeats the first configuration apart from its channel,
            // invoker class and bean id.
            slots[6] = new QuarkusMediatorConfiguration();
            slots[5] = new Class[]{Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader())};
            QuarkusMediatorConfiguration quarkusMediatorConfiguration2 = (QuarkusMediatorConfiguration) slots[6];
            quarkusMediatorConfiguration2.getIncoming().add("trusty-explainability-result");
            quarkusMediatorConfiguration2.setParameterTypes((Class[]) slots[5]);
            quarkusMediatorConfiguration2.setShape(Shape.valueOf("SUBSCRIBER"));
            quarkusMediatorConfiguration2.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            quarkusMediatorConfiguration2.setIngestedPayloadType(Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration2.setMethodName("handleMessage");
            quarkusMediatorConfiguration2.setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            quarkusMediatorConfiguration2.setUseBuilderTypes(false);
            quarkusMediatorConfiguration2.setBlocking(false);
            quarkusMediatorConfiguration2.setInvokerClass(Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration2.setBlockingExecutionOrdered(false);
            quarkusMediatorConfiguration2.setBeanId("3534b193c3c7138938692e04ced476afe3732ec4");
            quarkusMediatorConfiguration2.setReturnType(Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration2.setAcknowledgment(Acknowledgment.Strategy.valueOf("MANUAL"));
            slots[7] = quarkusMediatorConfiguration2;
            // The third subscriber again differs from the first only in channel, invoker class and
            // bean id.
            slots[9] = new QuarkusMediatorConfiguration();
            slots[8] = new Class[]{Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader())};
            QuarkusMediatorConfiguration quarkusMediatorConfiguration3 = (QuarkusMediatorConfiguration) slots[9];
            quarkusMediatorConfiguration3.getIncoming().add("kogito-tracing-decision");
            quarkusMediatorConfiguration3.setParameterTypes((Class[]) slots[8]);
            quarkusMediatorConfiguration3.setShape(Shape.valueOf("SUBSCRIBER"));
            quarkusMediatorConfiguration3.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            quarkusMediatorConfiguration3.setIngestedPayloadType(Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration3.setMethodName("handleMessage");
            quarkusMediatorConfiguration3.setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            quarkusMediatorConfiguration3.setUseBuilderTypes(false);
            quarkusMediatorConfiguration3.setBlocking(false);
            quarkusMediatorConfiguration3.setInvokerClass(Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration3.setBlockingExecutionOrdered(false);
            quarkusMediatorConfiguration3.setBeanId("a0c0f1303713ffd281f8a2d8a46c975c029b128d");
            quarkusMediatorConfiguration3.setReturnType(Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration3.setAcknowledgment(Acknowledgment.Strategy.valueOf("MANUAL"));
            slots[10] = quarkusMediatorConfiguration3;
            slots[12] = new QuarkusMediatorConfiguration();
            // The publisher method takes no parameters, so its parameter type array is empty.
            slots[11] = new Class[0];
            QuarkusMediatorConfiguration quarkusMediatorConfiguration4 = (QuarkusMediatorConfiguration) slots[12];
            quarkusMediatorConfiguration4.setOutgoing("trusty-explainability-request");
            quarkusMediatorConfiguration4.setParameterTypes((Class[]) slots[11]);
            quarkusMediatorConfiguration4.setShape(Shape.valueOf("PUBLISHER"));
            // STREAM_OF_PAYLOAD production with NONE consumption and a Publisher return type
            // describes a method that only emits payloads onto the outgoing channel.
            quarkusMediatorConfiguration4.setProduction(MediatorConfiguration.Production.valueOf("STREAM_OF_PAYLOAD"));
            quarkusMediatorConfiguration4.setMethodName("getEventPublisher");
            quarkusMediatorConfiguration4.setConsumption(MediatorConfiguration.Consumption.valueOf("NONE"));
            quarkusMediatorConfiguration4.setUseBuilderTypes(false);
            quarkusMediatorConfiguration4.setBlocking(false);
            quarkusMediatorConfiguration4.setInvokerClass(Class.forName("org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e", true, Thread.currentThread().getContextClassLoader()));
            // Unlike the subscribers, the publisher has no ingested payload type and no incoming
            // channel set.
            quarkusMediatorConfiguration4.setBlockingExecutionOrdered(false);
            quarkusMediatorConfiguration4.setBeanId("5f7226188a0ab485cf6c7173e969c9ecff5f85f3");
            quarkusMediatorConfiguration4.setReturnType(Class.forName("org.reactivestreams.Publisher", true, Thread.currentThread().getContextClassLoader()));
            quarkusMediatorConfiguration4.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
            slots[13] = quarkusMediatorConfiguration4;
            // The list order is model, explainability result, decision and explainability request,
            // which is the order in which the configurations reach createContext.
            List list = (List) slots[14];
            QuarkusMediatorConfiguration modelConfiguration = (QuarkusMediatorConfiguration) slots[4];
            list.add(modelConfiguration);
            QuarkusMediatorConfiguration explainabilityResultConfiguration = (QuarkusMediatorConfiguration) slots[7];
            list.add(explainabilityResultConfiguration);
            QuarkusMediatorConfiguration decisionConfiguration = (QuarkusMediatorConfiguration) slots[10];
            list.add(decisionConfiguration);
            QuarkusMediatorConfiguration explainabilityRequestConfiguration = (QuarkusMediatorConfiguration) slots[13];
            list.add(explainabilityRequestConfiguration);
            slots[15] = list;
            // Slots 16, 18 and 20 hold three new empty lists, each also copied by reference into
            // the next slot, and those references are passed as the remaining createContext
            // arguments.
            slots[16] = new ArrayList();
            slots[17] = slots[16];
            slots[18] = new ArrayList();
            slots[19] = slots[18];
            slots[20] = new ArrayList();
            slots[21] = slots[20];
            List list2 = (List) slots[15];
            List list3 = (List) slots[17];
            List list4 = (List) slots[19];
            List list5 = (List) slots[21];
            // What createContext returns is stored under proxykey132 for later tasks to read.
            startupContext.putValue("proxykey132", ((SmallRyeReactiveMessagingRecorder) slots[0]).createContext(list2, list3, list4, list5));
        } catch (Throwable e) {
            // rethrow$ always throws, so this throw statement is never reached. Writing it lets
            // the catch block end without a normal completion path.
            throw rethrow$(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check at run time, and the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
