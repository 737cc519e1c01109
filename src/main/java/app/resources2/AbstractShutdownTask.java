/*
 * Subclasses supply the checks and the reinitialisation, and shutdown() simply delegates to
 * shutdownProcess().
 */
package app.resources2;

import app.navigation.ShutdownHandler;

public abstract class AbstractShutdownTask implements ShutdownHandler {

    @Override
    public abstract boolean isShutdownRequired();

    @Override
    public abstract void reInitialise();

    @Override
    public void shutdown() {
        shutdownProcess();
    }

    @Override
    public abstract void shutdownProcess();
}
