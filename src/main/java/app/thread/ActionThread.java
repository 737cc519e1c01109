package app.thread;

import app.function.ValueGetterMarker;
import app.version.UnitMarker;

public final class ActionThread extends Thread {
    public final ValueGetterMarker<UnitMarker> action;

    public ActionThread(ValueGetterMarker<UnitMarker> action){
        this.action = action;
    }

    @Override
    public void run(){
        // Runs on the new thread only after start(); calling run() directly uses the caller's
        // thread.
        action.invoke();
    }
}
