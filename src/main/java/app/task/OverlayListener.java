/*
 * Receives a transaction code and the Bundle that came with it.
 */
package app.task;

import android.os.Bundle;

public interface OverlayListener {
    void onAnswer(int code, Bundle answer);
}
