package workfutures;

import java.util.concurrent.CompletableFuture;

/** Set with complete() or completeExceptionally(); get() blocks until then. */
public final class SettableResult extends CompletableFuture<Boolean> {
}
