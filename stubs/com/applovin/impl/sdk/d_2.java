package com.applovin.impl.sdk;

/** Stand-in for an ad SDK internal task: a() records that it ran. */
public final class d_2 {
    public boolean ran;

    public static void a(d_2 task) {
        task.ran = true;
    }
}
