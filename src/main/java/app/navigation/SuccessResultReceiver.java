/*
 * Adapts a boolean completion callback to Android's ResultReceiver by sending the result code of
 * SuccessResult.TRUE or FALSE together with the completion bundle.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Handler;

import com.calbeza.component.interfaces.ResultReceiverWithSuccess;

public class SuccessResultReceiver extends ResultReceiverWithSuccess implements BundleCompletionListener {

    public SuccessResultReceiver() {
        // With no Handler, ResultReceiver runs the receiving callback directly on whatever thread
        // calls send.
        this(null);
    }

    public SuccessResultReceiver(Handler handler) { super(handler); }

    @Override
    public final void onComplete(boolean success, Bundle bundle) {
        ResultReceiverWithSuccess.SuccessResult result;
        if (success) {
            result = ResultReceiverWithSuccess.SuccessResult.TRUE;
        } else {
            result = ResultReceiverWithSuccess.SuccessResult.FALSE;
        }

        this.send(result.getResultCode(), bundle);
    }

}
