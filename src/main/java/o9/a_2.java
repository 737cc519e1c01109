package o9;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class a_2<T> implements Iterator<T>, KMappedMarker {

    public int b;

    public final T[] a;

    public a_2(T[] array) {
        this.a = array;
    }

    @Override
    public boolean hasNext() {
        return this.b < this.a.length;
    }

    @Override
    public T next() {
        try {
            int i = this.b;
            this.b = i + 1;
            return this.a[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the increment so a call past the end leaves the position at the length, and
            // hasNext stays false.
            this.b--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
