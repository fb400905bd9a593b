package io.quarkus.runtime;

import io.quarkus.runtime.generated.Config;

public class TlsConfig {

    /** Trust every server certificate, {@code quarkus.tls.trust-all}. */
    public final boolean trustAll = Config.value("quarkus.tls.trust-all", Boolean.class, false);
}
