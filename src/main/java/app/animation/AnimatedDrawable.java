/*
 * Declares an animated drawable that adds nothing of its own to DrawableBase.
 */
package app.animation;

public class AnimatedDrawable extends DrawableBase {

}
