/*
 * Has a single method, refresh, which takes and returns nothing.
 */
package consent;

/** Follows whether privacy options must be offered. */
public interface OptionsTracker {
    void refresh();
}
