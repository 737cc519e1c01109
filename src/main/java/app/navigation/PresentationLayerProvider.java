/*
 * Returns the MainNavigator through its single getter.
 */
package app.navigation;

public interface PresentationLayerProvider {
    MainNavigator getPresentationLayer();

}
