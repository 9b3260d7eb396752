/*
 * Runs the start, stop and test goals against a real Gogo shell bundle, taking a replaced
 * System.out as the sign that the framework is still running.
 */
package org.ow2.easybeans.maven.plugin.osgi;

import static org.junit.Assert.*;

import org.apache.felix.service.command.CommandProcessor;
import org.apache.maven.plugin.MojoExecutionException;
import org.junit.Test;

/** Gogo replaces System.out while it runs. */
public class GoalsTest {
    /**
     * Location of the jar that holds CommandProcessor, so the test installs the Gogo found on its
     * own classpath.
     */
    private static final String GOGO = CommandProcessor.class.getProtectionDomain().getCodeSource().getLocation().toString();

    /**
     * JUnit builds a new instance for each test, so this is System.out as it stood before that
     * test.
     */
    private final Object out = System.out;

    private void run(AbsEasyBeansOSGiMojo mojo, String bundle) throws Exception {
        mojo.testFrameworkBundles = new String[] {bundle};
        mojo.frameworkWaitInterfaces = new String[] {CommandProcessor.class.getName()};
        mojo.execute();
    }

    @Test
    public void startThenStop() throws Exception {
        run(new EasyBeansStartOSGiMojo(), GOGO);
        assertNotSame(out, System.out);
        new EasyBeansStopOSGiMojo().execute();
        assertSame(out, System.out);
    }

    @Test
    public void testEndsTheFramework() throws Exception {
        run(new EasyBeansTestOSGiMojo(), GOGO);
        assertSame(out, System.out);
    }

    @Test(expected = MojoExecutionException.class)
    public void missingBundleFails() throws Exception {
        // A location with no jar behind it must make execute fail with MojoExecutionException.
        run(new EasyBeansStartOSGiMojo(), "file:/no/such.jar");
    }
}
