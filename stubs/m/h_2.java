package m;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the support library's alert dialog: a plain platform Dialog. */
public class h_2 extends Dialog {
    public h_2(Context context, int theme) {
        super(context, theme);
    }
}
