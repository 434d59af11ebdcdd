/*
 * A Callable returning Object under its own name, adding no methods.
 */
package deferred;

import java.util.concurrent.Callable;

public interface DeferredCall extends Callable<Object> {
}
