/*
 * Gives one shared instance, created on first use, whose isAvailable answers from a
 * DefaultContentCache delegate.
 */
package app.core;

/*
 * Lazily created shared instance that forwards its availability check to a delegate.
 */
public class DefaultProvider extends ContentCache {
    public static volatile DefaultProvider instance;
    public ContentCache delegate = new DefaultContentCache();

    public static DefaultProvider getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check inside the lock stops two racing threads from each creating an
        // instance; volatile makes the stored one visible to the unlocked first check.
        synchronized (DefaultProvider.class) {
            if (instance == null) {
                instance = new DefaultProvider();
            }
        }
        return instance;
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }
}
