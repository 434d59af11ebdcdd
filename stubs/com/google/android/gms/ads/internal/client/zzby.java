// Stand-in for the ad SDK's ad request, which an ad view binds.
package com.google.android.gms.ads.internal.client;

public class zzby {
}
