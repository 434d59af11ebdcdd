package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the work library's constraint receivers: keeps the last intent received. */
public abstract class ConstraintProxy extends BroadcastReceiver {
    public static Intent received;

    /**
     * Only keeps the intent; WorkManager's version starts SystemAlarmService instead.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        received = intent;
    }

    public static class BatteryNotLowProxy extends ConstraintProxy {
    }

    public static class BatteryChargingProxy extends ConstraintProxy {
    }

    public static class StorageNotLowProxy extends ConstraintProxy {
    }

    public static class NetworkStateProxy extends ConstraintProxy {
    }
}
