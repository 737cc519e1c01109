/*
 * Runs a given Kotlin action on its own thread; each run() invokes the action once.
 */
package app.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThread extends Thread {
    public final Function0<Unit> action;

    public ActionThread(Function0<Unit> action){
        this.action = action;
    }

    @Override
    public void run(){
        action.invoke();
    }
}
