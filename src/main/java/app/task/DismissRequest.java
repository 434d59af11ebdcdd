/*
 * Carries a primary and a secondary options bundle, and nothing else.
 */
package app.task;

import android.os.Bundle;

public class DismissRequest {
    public Bundle primaryOptions, secondaryOptions;
}
