/*
 * A WebView that runs a script in its page and passes the result, as a string, to a callback.
 */
package app.task;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class ScriptView extends WebView {
    public ScriptView(Context context) {
        super(context);
    }

    public void evaluate(String script, ValueCallback<String> callback) {
        evaluateJavascript(script, callback);
    }
}
