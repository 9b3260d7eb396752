// Stand-in for the OSGi launcher library: runs a launch in Apache Felix.
package org.ow2.util.maven.osgi.launcher.core;

import java.util.Collections;

import org.apache.felix.framework.Felix;
import org.osgi.framework.Bundle;
import org.osgi.util.tracker.ServiceTracker;
import org.ow2.util.maven.osgi.launcher.api.LauncherException;

public class Configuration {
    private static Felix framework;

    String[] frameworkBundles, frameworkWaitInterfaces, testFrameworkBundles;
    long waitAfterStart;
    boolean shutdownAfterStart, waitEndProcess;

    public void setFrameworkBundles(String[] value) { frameworkBundles = value; }
    public void setFrameworkWaitInterfaces(String[] value) { frameworkWaitInterfaces = value; }
    public void setTestFrameworkBundles(String[] value) { testFrameworkBundles = value; }
    public void setWaitAfterStart(long value) { waitAfterStart = value; }
    public void setShutdownAfterStart(boolean value) { shutdownAfterStart = value; }
    public void setWaitEndProcess(boolean value) { waitEndProcess = value; }

    public void start() throws LauncherException {
        try {
            framework = new Felix(Collections.singletonMap("org.osgi.framework.storage.clean", "onFirstInit"));
            framework.start();
            for (String location : frameworkBundles) { framework.getBundleContext().installBundle(location); }
            for (String location : testFrameworkBundles) { framework.getBundleContext().installBundle(location); }
            for (Bundle bundle : framework.getBundleContext().getBundles()) { bundle.start(); }
            for (String name : frameworkWaitInterfaces) {
                ServiceTracker<?, ?> tracker = new ServiceTracker<>(framework.getBundleContext(), name, null);
                tracker.open(true);
                if (tracker.waitForService(60000) == null) { throw new IllegalStateException("No service " + name); }
            }
            Thread.sleep(waitAfterStart);
            if (shutdownAfterStart) { framework.stop(); }
            if (waitEndProcess) { framework.waitForStop(0); }
        } catch (Exception e) { throw new LauncherException(e); }
    }

    public void stop() throws LauncherException {
        try {
            framework.stop();
            framework.waitForStop(0);
        } catch (Exception e) { throw new LauncherException(e); }
    }
}
