package io.quarkus.hibernate.orm.runtime;

import java.util.function.Supplier;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class HibernateOrmRecorder {

    public Supplier<SessionFactory> sessionFactorySupplier(String dataSourceName) {
        return () -> null;
    }

    public Supplier<Session> sessionSupplier(String dataSourceName) {
        return () -> null;
    }
}
