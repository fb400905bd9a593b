/*
 * Holds one shared instance of each configuration root and offers the lookups that those roots
 * call from their field initializers. load rebuilds the MicroProfile Config for the context class
 * loader and only then constructs the roots. Roots whose initializers call optional, value or list
 * therefore read the new settings. The static fields stay null until load runs, and code such as
 * the readiness handler reads them directly. Calling load again replaces every root with a new
 * instance.
 */
package io.quarkus.runtime.generated;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.PropertiesConfigSourceLoader;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.List;
import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The configuration roots that the startup tasks read, and the one way the program reads a
 * setting: MicroProfile Config as SmallRye Config serves it, from system properties, the
 * environment and {@code application.properties} on the class path, in that order.
 */
public class Config {

    /**
     * These are public, static and reassigned by each load, so a caller that kept a reference
     * still holds the old instance after a reload.
     */
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static OidcConfig OidcConfig;
    public static TlsConfig TlsConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;

    /** Reads the configuration afresh, for the libraries as well, and fills the roots. */
    public static void load() {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        // The Config held for this class loader is released first because MicroProfile's
        // registerConfig refuses a loader that already has one. getConfig builds a Config when
        // none exists yet, so the first load also takes this path.
        resolver.releaseConfig(resolver.getConfig(classLoader));
        // The default sources are system properties and environment variables.
        // application.properties is added at ordinal 250, below their 400 and 300, so a system
        // property or environment variable overrides a value from the file.
        resolver.registerConfig(new SmallRyeConfigBuilder().forClassLoader(classLoader)
                .addDefaultSources().addDefaultInterceptors().addDiscoveredConverters()
                .withSources(PropertiesConfigSourceLoader.inClassPath("application.properties", 250, classLoader))
                .build(), classLoader);
        // The roots are built only after registration, so their field initializers read the Config
        // that was just registered.
        DataSourcesRuntimeConfig = new DataSourcesRuntimeConfig();
        DataSourcesBuildTimeConfig = new DataSourcesBuildTimeConfig();
        OidcConfig = new OidcConfig();
        TlsConfig = new TlsConfig();
        HttpConfiguration_2 = new HttpConfiguration();
        HttpBuildTimeConfig = new HttpBuildTimeConfig();
        LiveReloadConfig_2 = new LiveReloadConfig();
        ShutdownConfig = new ShutdownConfig();
        ThreadPoolConfig = new ThreadPoolConfig();
        VertxConfiguration = new VertxConfiguration();
        OpenApiRuntimeConfig = new OpenApiRuntimeConfig();
    }

    /**
     * Looks up the Config of the current thread's context class loader on each call, so it sees
     * whatever load last registered. A value that cannot be converted to the type throws instead
     * of giving an empty result.
     */
    public static <T> Optional<T> optional(String name, Class<T> type) {
        return ConfigProvider.getConfig().getOptionalValue(name, type);
    }

    /**
     * The default applies only when the property is absent; for example, port gives 8080 when
     * unset and 9090 when set to 9090.
     */
    public static <T> T value(String name, Class<T> type, T defaultValue) {
        return optional(name, type).orElse(defaultValue);
    }

    /** A comma-separated list; empty when the property is not set. */
    public static List<String> list(String name) {
        // Values are split on commas, so "GET,POST" gives [GET, POST].
        return ConfigProvider.getConfig().getOptionalValues(name, String.class).orElse(List.of());
    }
}
