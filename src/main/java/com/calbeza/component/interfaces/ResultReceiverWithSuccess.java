/*
 * ResultReceiver that also acts as a CompletionListener: onComplete turns the success flag into a
 * result code and sends it with no extras. Success maps to SuccessResult.TRUE with code 1 and
 * failure to FALSE with code 0. Receivers can turn a received code back into the enum with
 * SuccessResult.getByValue, which gives null for any other code. The constructor with the mask
 * argument lets callers leave out the Handler, which then defaults to null.
 */
package com.calbeza.component.interfaces;

import android.os.Handler;
import android.os.ResultReceiver;

import app.navigation.CompletionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ResultReceiverWithSuccess extends ResultReceiver implements CompletionListener {
    public ResultReceiverWithSuccess() {
        // Mask 1 selects the default for the handler, so this receiver is built with a null
        // Handler.
        this(null, 1, null);
    }

    public ResultReceiverWithSuccess(Handler handler) {
        super(handler);
    }

    // Bits set in mask select the default value for the matching argument
    public ResultReceiverWithSuccess(Handler handler, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 gives a null handler whatever was passed, and mask 0 keeps the
        // passed handler.
        this((mask & 1) != 0 ? null : handler);
    }

    @Override
    public final void onComplete(boolean success) {
        ResultReceiverWithSuccess.SuccessResult result;
        if (success) {
            result = ResultReceiverWithSuccess.SuccessResult.TRUE;
        } else if (success) {
            return;
        } else {
            result = ResultReceiverWithSuccess.SuccessResult.FALSE;
        }

        // The result code is the only data delivered, because the result bundle is null.
        this.send(result.getResultCode(), null);
    }

    public static enum SuccessResult {
        TRUE(1),
        FALSE(0);

        public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
        private final int resultCode;

        private SuccessResult(int resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * Returns null for any code other than 0 or 1; for example, getByValue(2) gives null.
         */
        public static final SuccessResult getByValue(int value) {
            return Companion.getByValue(value);
        }

        public final int getResultCode() {
            return this.resultCode;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final ResultReceiverWithSuccess.SuccessResult getByValue(int value) {
                ResultReceiverWithSuccess.SuccessResult[] results = ResultReceiverWithSuccess.SuccessResult.values();
                int length = results.length;

                // The scan follows declaration order and returns the first constant whose code
                // matches.
                for(int index = 0; index < length; ++index) {
                    ResultReceiverWithSuccess.SuccessResult result = results[index];
                    if (result.getResultCode() == value) {
                        return result;
                    }
                }

                return null;
            }
        }
    }
}
