package m;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the support library's dialog builder: holds the view and the cancelable flag
 * (a.j) and builds an h_2 dialog with them.
 */
public class g_2 {
    public final Params a;

    public g_2(Context context, int theme) {
        a = new Params(context, theme);
    }

    public g_2 setView(View view) {
        a.view = view;
        return this;
    }

    public h_2 create() {
        h_2 dialog = new h_2(a.context, a.theme);
        dialog.setContentView(a.view);
        dialog.setCancelable(a.j);
        return dialog;
    }

    public static final class Params {
        final Context context;
        final int theme;
        View view;
        public boolean j = true;

        Params(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }
    }
}
