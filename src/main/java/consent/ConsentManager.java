/*
 * Holds the Handler and the OptionsTracker it is given. Both are fixed once it is constructed.
 */
package consent;

import android.os.Handler;

public final class ConsentManager {
    public final Handler handler;
    public final OptionsTracker optionsTracker;

    public ConsentManager(Handler handler, OptionsTracker optionsTracker) {
        this.handler = handler;
        this.optionsTracker = optionsTracker;
    }
}
