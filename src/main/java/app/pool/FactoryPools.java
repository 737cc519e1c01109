/*
 * Builds object pools that fall back to a factory when empty and track Poolable instances through
 * their StateVerifier. create wraps a SynchronizedPool of the given size with a no-op resetter.
 * FactoryPool.acquire takes a pooled instance or makes a new one and clears its released flag.
 * release sets the flag, runs the resetter and hands the instance back to the inner pool.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import app.util.SynchronizedPool;

public final class FactoryPools {

    public interface Poolable {
        StateVerifier getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        SynchronizedPool<T> pool = new SynchronizedPool<>(size);
        // The cast is unchecked, but this resetter never touches its argument, so it fits any T.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> pool;

        public FactoryPool(Pool<T> pool,
                           Factory<T> factory,
                           Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * A Poolable must report a StateVerifier.DefaultStateVerifier, since acquire and release
         * cast to that type to flip isReleased.
         */
        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool gives null, so every acquire beyond the pooled stock creates a new
            // object; the pool size limits only how many are kept.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    result.getClass().toString();
                }
            }
            // Mark the instance as in use again
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolState()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolState()).isReleased = true;
            }
            // The reset runs before the instance re-enters the pool. With ListResetter, for
            // example, a pooled list comes back empty.
            resetter.reset(instance);
            // Returns whatever the inner pool reports for this release.
            return pool.release(instance);
        }
    }
}
