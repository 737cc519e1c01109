/*
 * Adapts subclass overrides of onAnimationStart and onAnimationEnd to the platform
 * Animatable2.AnimationCallback interface through one lazily created bridge object.
 */
package app.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableCallback {
    /**
     * Empty defaults let a subclass override only the events it needs.
     */
    public void onAnimationStart(Drawable drawable){}
    public void onAnimationEnd(Drawable drawable){}

    /**
     * Public, so outside code can replace it; a null value makes the next getPlatformCallback
     * build a new bridge.
     */
    public Animatable2.AnimationCallback mPlatformCallback;

    public Animatable2.AnimationCallback getPlatformCallback() {
        // Built on first call and reused afterwards, so registering and unregistering pass the
        // same instance.
        if (mPlatformCallback == null) {
            mPlatformCallback = new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    AnimatedDrawableCallback.this.onAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    AnimatedDrawableCallback.this.onAnimationEnd(drawable);
                }
            };
        }
        return mPlatformCallback;
    }
}
