package net.melsatia;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a feed download: the parsed response on success, the parsed error feed (or null) on
 * failure. The two type arguments tell the download which classes to parse into.
 */
public abstract class DownloadFeedCallback<T, E> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(E e);

    public void onCancelled() {
    }

    public Type getGenericName() {
        return getTypeArgument(0);
    }

    public Type getErrorName() {
        return getTypeArgument(1);
    }

    // Like ResultCallback2.getGenericName: needs a direct subclass with concrete type arguments.
    private Type getTypeArgument(int index) {
        ParameterizedType p = (ParameterizedType) getClass().getGenericSuperclass();
        return p.getActualTypeArguments()[index];
    }
}
