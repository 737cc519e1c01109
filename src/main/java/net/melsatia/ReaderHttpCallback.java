/*
 * Adds a failure callback that receives a Reader instead of a call and exception.
 */
package net.melsatia;

import java.io.Reader;

public abstract class ReaderHttpCallback extends HttpCallback {

    public abstract void onFailure(Reader reader);
}
