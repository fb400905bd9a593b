/*
 * Mutable description of one messaging method, filled through setters. The messaging context reads
 * only the shape, invoker class, outgoing channel and incoming list, through the getters, when it
 * wires the method. Every setter stores the given value as it is, with no check or copy.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

/** One messaging method: its channels, shape and the invoker class that calls it. */
public class QuarkusMediatorConfiguration {

    /**
     * This list has no setter; callers add channels to the live list that getIncoming returns. It
     * starts empty, so a non-publisher mediator whose list stays empty is never subscribed to
     * anything.
     */
    private final List<String> incoming = new ArrayList<>();
    /**
     * The channel that receives a publisher's items; it is null until set.
     */
    private String outgoing;
    /**
     * PUBLISHER makes the context invoke the method once and feed its items to the outgoing
     * channel. Any other shape, null included, subscribes the invoker to each incoming channel.
     */
    private Shape shape;
    /**
     * The context creates this class through its first public constructor and shares one instance
     * per class.
     */
    private Class<?> invokerClass;
    /**
     * Stored as the same array that the caller passed in.
     */
    private Class<?>[] parameterTypes;
    private MediatorConfiguration.Production production;
    private MediatorConfiguration.Consumption consumption;
    private Type ingestedPayloadType;
    private String methodName;
    private boolean useBuilderTypes;
    private boolean blocking;
    private boolean blockingExecutionOrdered;
    private String beanId;
    private Class<?> returnType;
    private Acknowledgment.Strategy acknowledgment;

    /**
     * Returns the field itself, so changes made by the caller change this configuration.
     */
    public List<String> getIncoming() {
        return incoming;
    }

    public String getOutgoing() {
        return outgoing;
    }

    public void setOutgoing(String outgoing) {
        this.outgoing = outgoing;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public Class<?> getInvokerClass() {
        return invokerClass;
    }

    public void setInvokerClass(Class<?> invokerClass) {
        this.invokerClass = invokerClass;
    }

    public void setParameterTypes(Class<?>[] parameterTypes) {
        this.parameterTypes = parameterTypes;
    }

    public void setProduction(MediatorConfiguration.Production production) {
        this.production = production;
    }

    public void setConsumption(MediatorConfiguration.Consumption consumption) {
        this.consumption = consumption;
    }

    public void setIngestedPayloadType(Type ingestedPayloadType) {
        this.ingestedPayloadType = ingestedPayloadType;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setUseBuilderTypes(boolean useBuilderTypes) {
        this.useBuilderTypes = useBuilderTypes;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public void setBlockingExecutionOrdered(boolean blockingExecutionOrdered) {
        this.blockingExecutionOrdered = blockingExecutionOrdered;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public void setReturnType(Class<?> returnType) {
        this.returnType = returnType;
    }

    public void setAcknowledgment(Acknowledgment.Strategy acknowledgment) {
        this.acknowledgment = acknowledgment;
    }
}
