/*
 * HTTP call callback: response body as a Reader, failure with exception, or cancellation.
 */
package net.melsatia;

import java.io.Reader;

import okhttp3.Call;

public abstract class HttpCallback {
    public abstract void onResponse(Reader reader);

    public abstract void onFailure(Call call, Exception e);

    public abstract void onCancelled(Call call);
}
