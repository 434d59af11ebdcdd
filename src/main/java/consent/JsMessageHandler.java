/*
 * Takes named JSON messages and exposes an Executor through executor().
 */
package consent;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsMessageHandler {
    Executor executor();

    /** Returns true when this handler took the message. */
    boolean onMessage(String name, JSONObject json);
}
