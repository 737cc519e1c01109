/*
 * Measures how many bytes Bundles and Parcelables take when written to a Parcel, and splits a
 * Bundle's total into per-key sizes as a SizeTree. Each measurement obtains a pooled Parcel,
 * writes into it, reads dataSize and recycles it.
 */
package app.debug2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class BundleSizeCalculator {
    /**
     * Recycling in the finally block returns the Parcel to the pool even when writeBundle throws.
     */
    public static final int sizeAsParcel(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Flags 0 writes the object with no return-value hint; the count also covers the class name
     * that writeParcelable records before the object.
     */
    public static final int sizeAsParcel(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(parcelable, 0);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    // Measures each key by removing it and comparing parcel sizes; the bundle is restored afterwards.
    public static final SizeTree sizeTreeFromBundle(Bundle bundle) {
        int size = bundle.size();
        ArrayList arrayList = new ArrayList(size);
        Bundle backup = new Bundle(bundle);
        try {
            // A key's size is the drop in parcel size when it is removed from a bundle already
            // missing the earlier keys, so the children plus the emptied bundle's size add up to
            // this starting total.
            int prevSize = sizeAsParcel(bundle);
            // Iterates the copy's keys because the loop removes entries from the original bundle.
            Iterator it = backup.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                bundle.remove(key);
                int nextSize = sizeAsParcel(bundle);
                int size2 = prevSize - nextSize;
                List children = EmptyList.INSTANCE;
                arrayList.add(new SizeTree(key, size2, children));
                prevSize = nextSize;
            }
        } finally {
            // putAll from the copy puts back every removed entry even if a measurement throws
            // midway.
            bundle.putAll(backup);
        }
        String tag = "Bundle" + System.identityHashCode(bundle);
        int sizeAsParcel = sizeAsParcel(bundle);
        return new SizeTree(tag, sizeAsParcel, arrayList);
    }
}
