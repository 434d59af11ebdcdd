package androidx.work.impl.background.systemalarm;

/** Stand-in for the work library's receiver that switches the constraint receivers: its tag. */
public final class ConstraintProxyUpdateReceiver {
    public static int a;
}
