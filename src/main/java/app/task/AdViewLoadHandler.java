/*
 * Holds one Listener, whose single callback receives an AdManagerAdView.
 */
package app.task;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public class AdViewLoadHandler {
    public Listener listener;

    public interface Listener {
        void onAdManagerAdViewLoaded(AdManagerAdView view);
    }
}
