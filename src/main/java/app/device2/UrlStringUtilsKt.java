/*
 * Wraps text in a UrlString, taken from either a String or the current contents of a
 * StringBuilder.
 */
package app.device2;

import kotlin.jvm.internal.Intrinsics;

public final class UrlStringUtilsKt {
    public static final UrlString asUrlString(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        return new UrlString(string);
    }

    /**
     * toString takes a snapshot, so later edits to the builder do not change the UrlString.
     */
    public static final UrlString asUrlString(StringBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "this.toString()");
        return new UrlString(string);
    }
}
