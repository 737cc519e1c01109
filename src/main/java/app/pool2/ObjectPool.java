/*
 * Hands back released objects last-in, first-out from a fixed-capacity array, returning null when
 * empty. Mode 0 stores any instance, and every other mode first scans the held objects by identity
 * and throws IllegalStateException on a repeat. A full pool refuses the release with false. The
 * no-argument constructor gives 16 slots in mode 0.
 */
package app.pool2;

import androidx.core.util.Pools;

public class ObjectPool<T> implements Pools.Pool<T> {
    /**
     * Slots 0 to size-1 hold pooled objects and the rest stay null.
     */
    public Object[] elements;
    public int size;
    public int mode;

    public ObjectPool(int maxPoolSize, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            default:
                // Checked in every mode, since case 0 and default share this body.
                if (maxPoolSize <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                this.elements = new Object[maxPoolSize];
                break;
        }
    }

    public ObjectPool() {
        this.elements = new Object[16];
    }

    @Override
    public T acquire() {
        switch (this.mode) {
            case 0:
            default:
                if (this.size > 0) {
                    T element = (T) elements[--size];
                    // Clearing the vacated slot drops the pool's reference to the handed-out
                    // object. For example, with capacity 2 holding a then b, acquire returns b and
                    // leaves size 1.
                    elements[size] = null;
                    return element;
                } else {
                    return null;
                }
        }
    }

    // Mode 0 accepts instances without checking for duplicates.
    @Override
    public boolean release(T instance) {
        switch (this.mode) {
            case 0:
                if (size < elements.length) {
                    elements[size] = instance;
                    size++;
                    return true;
                } else {
                    return false;
                }
            default:
                if (isPooled(instance)) {
                    throw new IllegalStateException("Already in the pool!");
                }
                if (size < elements.length) {
                    elements[size] = instance;
                    size++;
                    return true;
                } else {
                    return false;
                }
        }
    }

    public boolean isPooled(Object t) {
        for (int i = 0; i < this.size; ++i) {
            if (this.elements[i] == t) {
                return true;
            }
        }
        return false;
    }
}
