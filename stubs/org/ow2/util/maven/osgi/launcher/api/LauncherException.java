// Stand-in for the OSGi launcher library: a failed launch.
package org.ow2.util.maven.osgi.launcher.api;

public class LauncherException extends Exception {
    public LauncherException(Throwable cause) { super(cause); }
}
