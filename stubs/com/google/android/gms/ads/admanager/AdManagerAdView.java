// Stand-in for the ad SDK's Ad Manager banner view: binds one request, refuses more.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.internal.client.zzby;

public class AdManagerAdView {
    public zzby request;

    public boolean zzb(zzby request) {
        if (this.request != null) {
            return false;
        }
        this.request = request;
        return true;
    }
}
