// Stand-in for the ad SDK's pinger: keeps the URLs it is handed, in order.
package com.google.android.gms.ads.internal.util.client;

import java.util.ArrayList;
import java.util.List;

public class zzr {
    public final List<String> pinged = new ArrayList<>();

    public void zza(String url) {
        pinged.add(url);
    }
}
