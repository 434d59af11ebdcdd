/*
 * Posts work to the main thread's Handler, where it runs after messages already queued.
 */
package platform;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class UiDispatcher {
    final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable work) {
        handler.post(work);
    }
}
