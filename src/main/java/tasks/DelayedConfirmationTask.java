package tasks;

import com.calbeza.orchestrator.auth.listener.ResultReceiverWithSuccess;

import app.authentication.ManagementInterfaceImpl;

/**
 * Posted to the main thread by ManagementInterfaceImpl.willLogout; when it runs, the external
 * listener is asked to confirm the logout through the receiver.
 */
public final class DelayedConfirmationTask implements Runnable {

    public final ManagementInterfaceImpl target;
    public final ResultReceiverWithSuccess receiver;
    public final int type;

    public DelayedConfirmationTask(ManagementInterfaceImpl target, ResultReceiverWithSuccess receiver, int type) {
        this.target = target;
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public void run() {
        ManagementInterfaceImpl.invokeWillLogout(target, receiver);
    }
}
