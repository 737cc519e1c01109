/*
 * Guards pooled objects against use after release: a DefaultStateVerifier throws once its flag has
 * been set.
 */
package app.pool;

public abstract class StateVerifier {

    /**
     * The private constructor limits subclasses to nested classes.
     */
    private StateVerifier() {
    }

    public abstract void throwIfRecycled();

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile, so a release on one thread is visible to a check on another.
         */
        public volatile boolean isReleased;

        public DefaultStateVerifier() {
            super();
        }

        @Override
        public void throwIfRecycled() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
