/*
 * Read-only boxed List view over a primitive int array. Reads index straight into the array and
 * box each int on the way out. The search methods reject anything but an Integer and compare
 * unboxed values with ==, forward for indexOf and backward for lastIndexOf. Size and emptiness
 * come from the array length.
 */
package app.collect;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayList extends AbstractList implements RandomAccess {
    /**
     * Stored by reference, so later writes into the array show up through the list.
     */
    public final int[] values;

    public IntArrayList(int[] array) {
        this.values = array;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        // A linear scan via indexOf, so it works on unsorted arrays.
        return indexOf(obj) >= 0;
    }

    @Override
    public Object get(int i2) {
        // A bad index throws ArrayIndexOutOfBoundsException from the array access itself.
        return Integer.valueOf(this.values[i2]);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        // A linear scan from the start, so it works on unsorted arrays.
        int intValue = ((Number) obj).intValue();
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int i2;
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int[] array = this.values;
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Starts at the last index. For an empty array this is -1, the loop is skipped and -1 is
        // returned.
        int length = array.length - 1;
        int i3 = -1;
        // Scan from the end towards the start
        if (length >= 0) {
            while (true) {
                i2 = length - 1;
                // Example: for values {4, 7, 4}, lastIndexOf(4) tests index 2 first and returns 2,
                // whereas indexOf(4) returns 0.
                if (intValue == array[length]) {
                    return length;
                }
                // After index 0 fails the next index would be -1, so the scan stops and reports
                // not found (i3 stays -1 throughout).
                if (i2 < 0) {
                    return i3;
                }
                length = i2;
            }
        }
        return i3;
    }

    @Override
    public int getSize() {
        // Size accessor that Kotlin's AbstractList uses for its size property.
        return this.values.length;
    }

    @Override
    public boolean isEmpty() {
        return this.values.length == 0;
    }
}
