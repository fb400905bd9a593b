/*
 * Makes two suppliers: one hands back a fixed DataSourceSupport, and the other builds an Agroal
 * pool on its first get. When it builds the pool, create looks up the DataSourceSupport bean in
 * the current container to find the driver class for the name. So that bean, with an entry for the
 * name, must be registered before the first get. The pool takes its size and connection from the
 * runtime config and is closed as a destroy task of the container.
 */
package io.quarkus.agroal.runtime;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.AgroalConnectionPoolConfiguration.ConnectionValidator;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.arc.ArcContainer;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;

import java.sql.SQLException;
import java.util.function.Supplier;

public class AgroalRecorder {

    public Supplier<DataSourceSupport> dataSourceSupportSupplier(DataSourceSupport dataSourceSupport) {
        return () -> dataSourceSupport;
    }

    /** The pool of that data source, made on first use and closed at shutdown. */
    public Supplier<AgroalDataSource> agroalDataSourceSupplier(String dataSourceName, DataSourcesRuntimeConfig config) {
        return new Supplier<>() {
            private AgroalDataSource dataSource;

            @Override
            public synchronized AgroalDataSource get() {
                // The lock and the null check build one pool even when first calls race, and every
                // later call returns that pool.
                if (dataSource == null) {
                    dataSource = create(dataSourceName, config);
                    // Registered only when the pool is built, so the pool is closed once, when the
                    // container is destroyed.
                    ArcContainer.current().addDestroyTask(dataSource::close);
                }
                return dataSource;
            }
        };
    }

    private static AgroalDataSource create(String dataSourceName, DataSourcesRuntimeConfig config) {
        String driver = ArcContainer.current().instance(DataSourceSupport.class).entries.get(dataSourceName)
                .resolvedDriverClass;
        try {
            // The default validator checks each connection as it is borrowed. A null username or
            // password leaves the principal or credential unset.
            return AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier().connectionPoolConfiguration(
                    pool -> pool.minSize(config.minSize).maxSize(config.maxSize)
                            .connectionValidator(ConnectionValidator.defaultValidator()).validateOnBorrow(true)
                            .connectionFactoryConfiguration(factory -> factory.connectionProviderClassName(driver)
                                    .jdbcUrl(config.url)
                                    .principal(config.username == null ? null : new NamePrincipal(config.username))
                                    .credential(config.password == null ? null : new SimplePassword(config.password)))));
        } catch (SQLException e) {
            // Supplier.get cannot throw the checked SQLException, so it is wrapped.
            throw new IllegalStateException(e);
        }
    }
}
