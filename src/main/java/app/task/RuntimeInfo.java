package app.task;

import android.os.Build;

public final class RuntimeInfo {
    public static final int version = Build.VERSION.SDK_INT;
}
