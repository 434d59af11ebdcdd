/*
 * Stores the given bounds as the view's tag, replacing any tag the view held before.
 */
package views;

import android.view.View;

import workmodel.AnimationBounds;

public final class InsetsAnimationImpl {
    /** The view keeps the start bounds as its tag. */
    public static void dispatchStart(View view, AnimationBounds bounds) {
        view.setTag(bounds);
    }
}
