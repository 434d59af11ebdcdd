/*
 * Marker interface with no methods, implemented by OverlayServiceProxy.
 */
package app.task;

public interface OverlayService {
}
