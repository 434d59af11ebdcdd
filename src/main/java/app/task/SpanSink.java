/*
 * Accepts one finished span as a Bundle.
 */
package app.task;

import android.os.Bundle;

public interface SpanSink {
    void submit(Bundle span);
}
