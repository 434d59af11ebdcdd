package com.unity3d.services.ads.operation.show;

/** Stand-in for the ad SDK's show operation state: a() marks it shown. */
public final class ShowOperationState {
    public boolean shown;

    public static void a(ShowOperationState state) {
        state.shown = true;
    }
}
