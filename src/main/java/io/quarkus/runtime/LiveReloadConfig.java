package io.quarkus.runtime;

/** Live reload has no setting that a normal start reads. */
public class LiveReloadConfig {
}
