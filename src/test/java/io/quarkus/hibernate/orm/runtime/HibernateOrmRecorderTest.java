/*
 * Starts the service and runs a native query through the injected Hibernate Session, checking that
 * the named parameter is bound and appended to the database name.
 */
package io.quarkus.hibernate.orm.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.TestService;

import org.hibernate.Session;
import org.junit.jupiter.api.Test;

class HibernateOrmRecorderTest {

    @Test
    void sessionRunsNativeQueryWithParameter() {
        try (TestService service = TestService.start();
                Session session = ArcContainer.current().instance(Session.class)) {
            assertEquals("service!", session.createNativeQuery("select current_database() || :suffix")
                    .setParameter("suffix", "!").getSingleResult());
        }
    }
}
