/*
 * Makes a TraceSpan whose source is the context's package name.
 */
package app.task;

import android.content.Context;

public final class TraceSpans {
    public static TraceSpan create(Context context, int kind) {
        return new TraceSpan(context.getPackageName(), kind);
    }
}
