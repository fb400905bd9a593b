package io.quarkus.smallrye.reactivemessaging.runtime;

import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.lang.reflect.Type;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

public class QuarkusMediatorConfiguration {

    private final List<String> incoming = new java.util.ArrayList<>();

    public List<String> getIncoming() { return incoming; }
    public void setParameterTypes(Class<?>[] parameterTypes) {  }
    public void setShape(Shape shape) {  }
    public void setProduction(MediatorConfiguration.Production production) {  }
    public void setIngestedPayloadType(Type type) {  }
    public void setMethodName(String methodName) {  }
    public void setConsumption(MediatorConfiguration.Consumption consumption) {  }
    public void setUseBuilderTypes(boolean useBuilderTypes) {  }
    public void setBlocking(boolean blocking) {  }
    public void setInvokerClass(Class<?> invokerClass) {  }
    public void setBlockingExecutionOrdered(boolean ordered) {  }
    public void setBeanId(String beanId) {  }
    public void setReturnType(Class<?> returnType) {  }
    public void setAcknowledgment(Acknowledgment.Strategy acknowledgment) {  }
    public void setOutgoing(String outgoing) {  }
}
