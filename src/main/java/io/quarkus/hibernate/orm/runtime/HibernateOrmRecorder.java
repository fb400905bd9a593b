package io.quarkus.hibernate.orm.runtime;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.ArcContainer;

import java.util.function.Supplier;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.dialect.PostgreSQL10Dialect;

/** The beans are looked up at first use: the data source bean is registered after these suppliers are made. */
public class HibernateOrmRecorder {

    /** The factory over the data source bean, built on first use and closed at shutdown. */
    public Supplier<SessionFactory> sessionFactorySupplier(String dataSourceName) {
        return new Supplier<>() {
            private SessionFactory factory;

            @Override
            public synchronized SessionFactory get() {
                if (factory == null) {
                    AgroalDataSource dataSource = ArcContainer.current().instance(AgroalDataSource.class);
                    factory = new MetadataSources(new StandardServiceRegistryBuilder()
                            .applySetting(AvailableSettings.DATASOURCE, dataSource)
                            .applySetting(AvailableSettings.DIALECT, PostgreSQL10Dialect.class.getName())
                            .build()).buildMetadata().buildSessionFactory();
                    ArcContainer.current().addDestroyTask(factory::close);
                }
                return factory;
            }
        };
    }

    /** A new session of the factory bean at each use; the caller closes it. */
    public Supplier<Session> sessionSupplier(String dataSourceName) {
        return () -> ArcContainer.current().instance(SessionFactory.class).openSession();
    }
}
