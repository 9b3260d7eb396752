/*
 * Base for the plugin's Maven goals: Maven fills the annotated fields, execute passes control
 * straight to the subclass's doExecute, and getLauncher returns whatever getConfiguration builds.
 */
package org.ow2.easybeans.maven.plugin.osgi;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Parameter;
import org.ow2.util.maven.osgi.launcher.core.Configuration;

/** The goals' settings and launcher. */
public abstract class AbsEasyBeansOSGiMojo extends AbstractMojo {
    /**
     * Empty defaults keep the getters from returning null when no bundles are configured.
     */
    @Parameter protected String[] frameworkBundles = {};
    @Parameter protected String[] frameworkWaitInterfaces = {};
    @Parameter protected String[] testFrameworkBundles = {};
    @Parameter protected long waitAfterStart;

    public void execute() throws MojoExecutionException { doExecute(); }
    protected abstract void doExecute() throws MojoExecutionException;

    /**
     * Returns a new Configuration on each call, so settings made on one instance are not shared
     * with the next.
     */
    protected Configuration getConfiguration() throws MojoExecutionException { return new Configuration(); }
    protected Configuration getLauncher() throws MojoExecutionException { return getConfiguration(); }

    protected String[] getFrameworkBundles() { return frameworkBundles; }
    protected String[] getFrameworkWaitInterfaces() { return frameworkWaitInterfaces; }
    protected String[] getTestFrameworkBundles() { return testFrameworkBundles; }
}
