/*
 * Subclasses SeekBar; the library's IndicatorSeekBar extends View instead.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Stand-in for the indicator seek bar widget: a platform SeekBar with its listener setter. */
public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        setOnSeekBarChangeListener(listener);
    }

    public interface OnSeekChangeListener extends SeekBar.OnSeekBarChangeListener {
    }
}
