/*
 * Turns a boolean completion result into an Android ResultReceiver result code. onComplete sends 1
 * for true and 0 for false, always with a null Bundle, so the receiving side reads the outcome
 * from the code alone.
 */
package com.calbeza.orchestrator.auth.listener;

import android.os.Handler;
import android.os.ResultReceiver;

import app.callback.CompletionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ResultReceiverWithSuccess extends ResultReceiver implements CompletionListener {
    public ResultReceiverWithSuccess() {
        this(null, 1, null);
    }

    public ResultReceiverWithSuccess(Handler handler) {
        super(handler);
    }

    /**
     * Bit 1 of i set means the handler argument is discarded and null is used instead. The no-arg
     * constructor passes 1, so it yields a receiver built with a null Handler.
     */
    public ResultReceiverWithSuccess(Handler handler, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : handler);
    }

    public enum SuccessResult {
        TRUE(1),
        FALSE(0);

        private final int resultCode;

        SuccessResult(int result) {
            this.resultCode = result;
        }

        public final int getResultCode() {
            return this.resultCode;
        }
    }

    @Override
    public void onComplete(boolean result) {
        send((result ? SuccessResult.TRUE : SuccessResult.FALSE).getResultCode(), null);
    }
}
