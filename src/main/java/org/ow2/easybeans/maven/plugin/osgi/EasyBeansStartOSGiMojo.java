/*
 * Maven goal "start" that boots an OSGi framework through the inherited launcher, by default in
 * the pre-integration-test phase. doExecute asks the launcher to start, and getConfiguration
 * builds on the base class configuration by adding framework bundles, wait interfaces, test
 * bundles and the post-start wait.
 */
package org.ow2.easybeans.maven.plugin.osgi;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.ow2.util.maven.osgi.launcher.api.LauncherException;
import org.ow2.util.maven.osgi.launcher.core.Configuration;

@Mojo(name = "start", defaultPhase = LifecyclePhase.PRE_INTEGRATION_TEST)
public class EasyBeansStartOSGiMojo extends AbsEasyBeansOSGiMojo {
    @Override
    protected void doExecute() throws MojoExecutionException {
        try {
            getLauncher().start();
        } catch (LauncherException e) {
            // Wrapping the LauncherException makes Maven report a failed mojo while keeping the
            // launcher's cause.
            throw new MojoExecutionException("Cannot launch the framework", e);
        }
    }

    /**
     * Complete the configuration of the launcher.
     */
    @Override
    protected Configuration getConfiguration() throws MojoExecutionException {
        // Base settings come first so the start-specific values below are added onto that same
        // object.
        final Configuration configuration = super.getConfiguration();

        configuration.setFrameworkBundles(getFrameworkBundles());
        configuration.setFrameworkWaitInterfaces(getFrameworkWaitInterfaces());
        configuration.setTestFrameworkBundles(getTestFrameworkBundles());
        // The inherited waitAfterStart field is passed as is; the test goal later replaces it with
        // 0.
        configuration.setWaitAfterStart(waitAfterStart);

        return configuration;
    }
}
