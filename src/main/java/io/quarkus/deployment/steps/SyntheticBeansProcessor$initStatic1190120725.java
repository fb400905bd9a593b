/*
 * Registers static-init synthetic beans with ArcRecorder. It turns the RuntimeValue under
 * "proxykey56" into a supplier stored as "proxykey134", then maps bean identifier strings to
 * values read from the StartupContext and passes the map to initStaticSupplierBeans. Apart from
 * "proxykey134", each value read must have been stored by an earlier task before this one runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        Object[] values = new Object[4];
        deploy_0(context, values);
    }

    public void deploy_0(StartupContext context,Object[] values) {
        values[0] = new ArcRecorder() ;
        Object healthSupportValue = context.getValue("proxykey56") ;
        ArcRecorder recorder = (ArcRecorder)values[0];
        // This put has to come before the read of "proxykey134" below, which fetches this same
        // supplier for the health support entry.
        context.putValue("proxykey134", recorder.createSupplier((RuntimeValue)healthSupportValue));
        values[2] = new HashMap() ;
        Map suppliers = (Map)values[2];
        Object messagingContext = context.getValue("proxykey132") ;
        suppliers.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", messagingContext);
        Object sessionFactory = context.getValue("proxykey87") ;
        suppliers.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", sessionFactory);
        Object jpaConfigSupport = context.getValue("proxykey85") ;
        suppliers.put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", jpaConfigSupport);
        Object session = context.getValue("proxykey88") ;
        suppliers.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", session);
        Object resteasyConfigSupport = context.getValue("proxykey36") ;
        suppliers.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", resteasyConfigSupport);
        Object dataSourceSupport = context.getValue("proxykey79") ;
        suppliers.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        // Reads back the wrapped supplier stored above rather than the raw RuntimeValue, so the
        // map holds the supplier form.
        Object healthSupport = context.getValue("proxykey134") ;
        suppliers.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", healthSupport);
        values[3] = suppliers;
        // Unlike the runtime-init task, which calls initRuntimeSupplierBeans, this one calls
        // initStaticSupplierBeans.
        recorder.initStaticSupplierBeans((Map)values[3]) ;
    }
}
