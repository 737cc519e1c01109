/*
 * Defines the operations that create and maintain a card's rounded background, elevation, shadow
 * size and padding. Every method takes the CardViewHost as its first argument, so an
 * implementation can keep each card's state on that host instead of in its own fields.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
    void initialize(CardViewHost host, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    float getMinWidth(CardViewHost host);

    float getMinHeight(CardViewHost host);

    void updatePadding(CardViewHost host);

    float getShadowSize(CardViewHost host);

    float getRadius(CardViewHost host);

    float getElevation(CardViewHost host);

    void setElevation(CardViewHost host, float elevation);

    void setBackgroundColor(CardViewHost host, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewHost host);

    void setRadius(CardViewHost host, float radius);

    void refreshShadowSize(CardViewHost host);

    void setShadowSize(CardViewHost host, float size);

    void resetShadowSize(CardViewHost host);
}
