/*
 * Registers runtime-init synthetic beans with ArcRecorder. It wraps two RuntimeValues from the
 * context into suppliers and stores them back, then fills a map from bean identifier strings to
 * objects read from the StartupContext, and finally passes that map to initRuntimeSupplierBeans.
 * Apart from the command-line arguments and the two suppliers it makes itself, each value it reads
 * must already have been stored by an earlier task. For example, "proxykey61", "proxykey64" and
 * "proxykey66" come from VertxCoreProcessor.build, so that task has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        Object[] values = new Object[4];
        deploy_0(context, values);
    }

    public void deploy_0(StartupContext context,Object[] values) {
        values[0] = new ArcRecorder() ;
        // routerValue is cast to RuntimeValue for createSupplier, so the earlier task that stored
        // "proxykey68" must have stored a RuntimeValue or the cast throws ClassCastException.
        Object routerValue = context.getValue("proxykey68") ;
        ArcRecorder recorder = (ArcRecorder)values[0];
        context.putValue("proxykey136", recorder.createSupplier((RuntimeValue)routerValue));
        // The same wrapping is done inline for "proxykey70", and its supplier is stored under
        // "proxykey137".
        context.putValue("proxykey137", recorder.createSupplier((RuntimeValue)context.getValue("proxykey70")));
        values[2] = new HashMap() ;
        Map suppliers = (Map)values[2];
        // Suppliers are read after the ones created above have been stored
        Object bossGroup = context.getValue("proxykey66") ;
        suppliers.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossGroup);
        Object vertx = context.getValue("proxykey61") ;
        suppliers.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object mutinyRouter = context.getValue("proxykey137") ;
        suppliers.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        Object oasFilter = context.getValue("proxykey90") ;
        suppliers.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilter);
        Object managedExecutor = context.getValue("proxykey63") ;
        suppliers.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object router = context.getValue("proxykey136") ;
        suppliers.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        Object basicAuth = context.getValue("proxykey40") ;
        suppliers.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuth);
        // The raw command-line arguments come from a fixed StartupContext key rather than from a
        // proxykey.
        Object commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args") ;
        suppliers.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        Object mainGroup = context.getValue("proxykey64") ;
        suppliers.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainGroup);
        Object tenantConfig = context.getValue("proxykey75") ;
        suppliers.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfig);
        Object dataSource = context.getValue("proxykey81") ;
        suppliers.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSource);
        Object userInfoCache = context.getValue("proxykey78") ;
        suppliers.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCache);
        values[3] = suppliers;
        // Each map key appears once here, including the two distinct EventLoopGroup keys; a
        // repeated key would silently replace the earlier entry.
        recorder.initRuntimeSupplierBeans((Map)values[3]) ;
    }
}
