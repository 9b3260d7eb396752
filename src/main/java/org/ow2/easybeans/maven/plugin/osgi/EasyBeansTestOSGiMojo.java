/*
 * Maven goal "test" that runs in the test phase and starts the launcher like the start goal. It
 * reuses that goal's configuration, then switches it to a run that shuts down after starting and
 * waits for the process to end.
 */
package org.ow2.easybeans.maven.plugin.osgi;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.ow2.util.maven.osgi.launcher.api.LauncherException;
import org.ow2.util.maven.osgi.launcher.core.Configuration;

@Mojo(name = "test", defaultPhase = LifecyclePhase.TEST)
public class EasyBeansTestOSGiMojo extends EasyBeansStartOSGiMojo {

    @Override
    protected void doExecute() throws MojoExecutionException {
        try {
            getLauncher().start();
        } catch (LauncherException e) {
            throw new MojoExecutionException("Cannot launch the framework", e);
        }
    }

    @Override
    protected Configuration getConfiguration() throws MojoExecutionException {
        final Configuration configuration = super.getConfiguration();
        // These setters run after the parent's, so they win. For example, the parent's
        // waitAfterStart value is replaced by 0L just below.
        configuration.setShutdownAfterStart(true);
        configuration.setWaitAfterStart(0L);
        configuration.setWaitEndProcess(true);
        return configuration;
    }
}
