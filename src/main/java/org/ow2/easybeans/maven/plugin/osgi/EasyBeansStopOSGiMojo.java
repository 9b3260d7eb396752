/*
 * Maven goal "stop" that asks the inherited launcher to stop the OSGi framework, by default in the
 * post-integration-test phase.
 */
package org.ow2.easybeans.maven.plugin.osgi;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.ow2.util.maven.osgi.launcher.api.LauncherException;

@Mojo(name = "stop", defaultPhase = LifecyclePhase.POST_INTEGRATION_TEST)
public class EasyBeansStopOSGiMojo extends AbsEasyBeansOSGiMojo {
    @Override
    protected void doExecute() throws MojoExecutionException {
        try {
            getLauncher().stop();
        } catch (LauncherException e) {
            // Launcher failures surface to Maven as a mojo execution error with the original cause
            // attached.
            throw new MojoExecutionException("Cannot launch the framework", e);
        }
    }
}
