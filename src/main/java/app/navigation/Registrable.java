/*
 * Has register and unregister hooks; EventBus also takes it for registration.
 */
package app.navigation;

public interface Registrable {
    void register();

    void unregister();
}
