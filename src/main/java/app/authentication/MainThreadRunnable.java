/*
 * Queued on the main looper by ManagementInterfaceImpl to deliver a login-state callback to the
 * host.
 */
package app.authentication;

public final class MainThreadRunnable implements Runnable {

    public final int type;
    public final ManagementInterfaceImpl target;

    public MainThreadRunnable(ManagementInterfaceImpl target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // 0 selects loggedIn; any other value selects loggedOut, and ManagementInterfaceImpl
        // passes 1 for that.
        switch (type) {
            case 0:
                ManagementInterfaceImpl.invokeLoggedIn(target);
                break;
            default:
                ManagementInterfaceImpl.invokeLoggedOut(target);
                break;
        }
    }
}
