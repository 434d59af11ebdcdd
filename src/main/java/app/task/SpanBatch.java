/*
 * Collects spans. close submits a bundle of each span to the sink, in the order they were added,
 * then empties the list so the batch can be used again.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

public class SpanBatch {
    public final SpanSink sink;
    public final List<TraceSpan> spans = new ArrayList<>();

    public SpanBatch(SpanSink sink) {
        this.sink = sink;
    }

    public void add(TraceSpan span) {
        spans.add(span);
    }

    public void close() {
        for (TraceSpan span : spans) {
            sink.submit(span.build());
        }
        spans.clear();
    }
}
