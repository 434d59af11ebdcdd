/*
 * Tracks one request: its markers in the order they were added, and flags for delivered and
 * finished. A single listener gets either the result or a RequestError, so it must tell the two
 * apart by type. finish records its marker before it sets finished.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class NetworkRequest {
    // Receives the result, or the error.
    public Consumer<Object> listener;
    public final List<String> markers = new ArrayList<>();
    public boolean delivered, finished;

    public void markDelivered() {
        delivered = true;
    }

    public void deliverResponse(Object result) {
        listener.accept(result);
    }

    public void deliverError(RequestError error) {
        listener.accept(error);
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void finish(String marker) {
        addMarker(marker);
        finished = true;
    }
}
