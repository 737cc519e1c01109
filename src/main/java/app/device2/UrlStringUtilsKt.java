package app.device2;

import v.c;

public final class UrlStringUtilsKt {
    /**
     * Wraps the text unchanged. The builder overload takes a snapshot of the builder's current
     * contents.
     */
    public static final UrlString asUrlString(String string) {
        c.j(string, "<this>");
        return new UrlString(string);
    }

    public static final UrlString asUrlString(StringBuilder builder) {
        c.j(builder, "<this>");
        String string = builder.toString();
        c.i(string, "this.toString()");
        return new UrlString(string);
    }
}
