/*
 * Packs a message name and its JSON body with one JsMessageHandler into a Callable, so the offer
 * can run later or on an executor. call() passes back onMessage's boolean unchanged.
 */
package app.task;

import java.util.concurrent.Callable;

import consent.JsMessageHandler;

import org.json.JSONObject;

/** Offers one message to one handler; call() tells whether the handler took it. */
public final class HandlerInvocation implements Callable<Boolean> {
    final JsMessageHandler handler;
    final String name;
    final JSONObject json;

    public HandlerInvocation(int kind, JsMessageHandler handler, String name, JSONObject json) {
        this.handler = handler;
        this.name = name;
        this.json = json;
    }

    @Override
    public Boolean call() {
        return handler.onMessage(name, json);
    }
}
