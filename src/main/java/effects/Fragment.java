/*
 * Wraps one View, fixed when it is constructed.
 */
package effects;

import android.view.View;

public final class Fragment {
    public final View view;

    public Fragment(View view) {
        this.view = view;
    }
}
