package io.quarkus.resteasy.runtime;

public class ResteasyVertxConfig {

    /** Responses up to this many bytes are buffered before they are written. */
    public int responseBufferSize;
}
