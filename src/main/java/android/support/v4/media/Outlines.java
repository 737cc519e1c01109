package android.support.v4.media;

import android.os.Parcel;

import com.calbeza.orchestrator.AppDep;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

/**
 * The shared code sequences that the build's shrinker moved out of the app's classes (outlines),
 * restored under the name their callers use. Each does exactly what the inlined sequence did.
 */
public final class Outlines {

    private Outlines() {
    }

    /**
     * new StringBuilder(prefix).
     */
    public static StringBuilder newStringBuilder(String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }

    /**
     * Writes the presence flag and the list's size, then hands back the list's iterator, so the
     * caller writes the elements after them.
     */
    public static Iterator writeSizeAndIterate(Parcel out, int present, List<?> list) {
        out.writeInt(present);
        out.writeInt(list.size());
        return list.iterator();
    }

    /**
     * A builder on the web product's base URL, to which the gaming services paths are added.
     */
    public static HttpUrl.Builder webProductUrlBuilder() {
        return HttpUrl.parse(AppDep.getDep().getClientConstantsProvider().getBaseWebProductURL()).newBuilder();
    }

    /**
     * The null checks of an adapter delegate's onBindViewHolder parameters.
     */
    public static void checkBindParameters(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
