/*
 * Supplies the PresentationLayer instance to whoever holds this provider.
 */
package app.config2;

import presentation.PresentationLayer;

public interface PresentationLayerProvider {
	PresentationLayer getPresentationLayer();
}
