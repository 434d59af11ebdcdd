/*
 * Receives one result as an Object.
 */
package deferred;

public interface ResultCallback {
    void onResult(Object result);
}
