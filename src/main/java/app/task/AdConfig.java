/*
 * Holds one setting for ad loading: a timeout counted in seconds.
 */
package app.task;

public class AdConfig {
    public long timeoutSeconds;
}
