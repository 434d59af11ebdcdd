/*
 * Holds a context, a sink and one SpanEncoder for tracing.
 */
package app.task;

import android.content.Context;

public class TraceTask {
    public Context context;
    public final SpanEncoder encoder = new SpanEncoder();
    public SpanSink sink;
}
