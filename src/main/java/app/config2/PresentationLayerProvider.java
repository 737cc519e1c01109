package app.config2;

import app.resources.PresentationLayer;

/**
 * Single abstract method, so it can be implemented with a lambda.
 */
public interface PresentationLayerProvider {
	PresentationLayer getPresentationLayer();
}
