/*
 * Runs a script in a WebView and discards its result, since the callback is null.
 */
package web;

import android.webkit.WebView;

public final class WebBridge {
    public static void loadScript(WebView view, String js) {
        view.evaluateJavascript(js, null);
    }
}
