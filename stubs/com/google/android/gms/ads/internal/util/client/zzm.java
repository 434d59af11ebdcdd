// Stand-in for the ad SDK's client logger: one error line to the log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
    public static void zzj(String message) {
        Log.e("Ads", message);
    }
}
