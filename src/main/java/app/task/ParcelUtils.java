/*
 * Writes a Bundle, or an IBinder as a strong binder, into a Parcel. Each method passes straight
 * through to Parcel.
 */
package app.task;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ParcelUtils {
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        parcel.writeBundle(bundle);
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
