/*
 * Creates a HibernateOrmRecorder and publishes two suppliers for the name "<default>": the
 * sessionFactorySupplier result under "proxykey87" and the sessionSupplier result under
 * "proxykey88".
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmCdiProcessor$generateDataSourceBeans560149093 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        {
            results[0] = new HibernateOrmRecorder();
        }

        final Object proxy1 = ((HibernateOrmRecorder) results[0]).sessionFactorySupplier("<default>");
        startupContext.putValue("proxykey87", proxy1);

        // The same recorder instance from slot 0 serves both calls; each result goes under its own
        // key, which readers must match.
        final Object proxy2 = ((HibernateOrmRecorder) results[0]).sessionSupplier("<default>");
        startupContext.putValue("proxykey88", proxy2);
    }
}
