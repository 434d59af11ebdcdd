/*
 * Empty final class that InsetsAnimationImpl stores as a view's tag.
 */
package workmodel;

public final class AnimationBounds {
}
