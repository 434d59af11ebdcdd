package com.applovin.impl.sdk;

/** Stand-in for an ad SDK internal task: b() records that it ran. */
public final class k_2 {
    public boolean ran;

    public static void b(k_2 task) {
        task.ran = true;
    }
}
