/*
 * Four end states for a view: apply either detaches the view from its parent or sets the matching
 * visibility.
 */
package states;

import android.view.View;
import android.view.ViewGroup;

public enum FinalState {
    REMOVED, VISIBLE, GONE, INVISIBLE;

    public static void apply(FinalState state, View view) {
        switch (state) {
            // REMOVED needs a ViewGroup parent; a view without one fails here.
            case REMOVED -> ((ViewGroup) view.getParent()).removeView(view);
            case VISIBLE -> view.setVisibility(View.VISIBLE);
            case GONE -> view.setVisibility(View.GONE);
            case INVISIBLE -> view.setVisibility(View.INVISIBLE);
        }
    }
}
