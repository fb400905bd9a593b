/*
 * Builds a fixed set of request paths for bundled static UI and template files and passes it to
 * StaticResourcesRecorder.start. Whatever start returns is stored in the StartupContext under
 * "proxykey152" for later tasks to read. deploy names the current build step, then deploy_0 does
 * the work, keeping the recorder and the set in a scratch Object array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");

        Object[] values = new Object[4];
        deploy_0(context, values);
    }

    public void deploy_0(StartupContext context,Object[] values) {
        values[0] = new StaticResourcesRecorder() ;
        // A HashSet keeps one copy of each path and no order, so the order of the add calls below
        // has no effect on the set passed to start.
        values[2] = new HashSet() ;
        Set resources = (Set)values[2];
        resources.add("/openapi-ui/swagger-ui-bundle.js");
        resources.add("/openapi-ui/theme-monokai.css");
        resources.add("/openapi-ui/swagger-ui-bundle.js.map");
        resources.add("/openapi-ui/logo.png");
        resources.add("/openapi-ui/style.css");
        resources.add("/openapi-ui/theme-muted.css");
        resources.add("/openapi-ui/theme-material.css");
        resources.add("/openapi-ui/swagger-ui-standalone-preset.js");
        resources.add("/template/index.html");
        resources.add("/health-ui/favicon.ico");
        resources.add("/openapi-ui/swagger-ui.css");
        resources.add("/openapi-ui/index.html");
        // Directory paths ending in "/" are entries of their own next to their index.html, so both
        // forms of the request are in the set.
        resources.add("/health-ui/");
        resources.add("/health-ui/index.html");
        resources.add("/health-ui/settings.png");
        resources.add("/health-ui/logo.png");
        resources.add("/openapi-ui/theme-feeling-blue.css");
        resources.add("/openapi-ui/swagger-ui.css.map");
        resources.add("/health-ui/healthui.js");
        resources.add("/health-ui/bootstrap.min.css");
        resources.add("/openapi-ui/");
        resources.add("/openapi-ui/theme-newspaper.css");
        resources.add("/health-ui/jquery.min.js");
        resources.add("/openapi-ui/theme-outline.css");
        resources.add("/openapi-ui/oauth2-redirect.html");
        resources.add("/openapi-ui/favicon.ico");
        resources.add("/health-ui/style.css");
        resources.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        resources.add("/health-ui/refresh.png");
        resources.add("/health-ui/bootstrap.min.js");
        resources.add("/template/");
        resources.add("/openapi-ui/theme-flattop.css");
        values[3] = values[2];
        // The set passed here is the same object filled above, because values[3] only holds a
        // second reference to values[2].
        Object started = ((StaticResourcesRecorder)values[0]).start((Set)values[3]) ;
        context.putValue("proxykey152", started);
    }
}
