/*
 * Updates the label on every progress change. fromUser is not checked, so changes made in code
 * update it too. The touch start and stop callbacks are empty, because the interface requires
 * them.
 */
package app.widgets;

import android.widget.SeekBar;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.R;

/** Writes the sleep timer's minutes into its label as the bar moves. */
public final class SeekChangeListener implements IndicatorSeekBar.OnSeekChangeListener {
    public final ActivityPlayer player;
    public final TextView label;

    public SeekChangeListener(ActivityPlayer player, TextView label) {
        this.player = player;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 15 gives "15", a space, and then the R.string.minute text.
        label.setText(progress + " " + player.getString(R.string.minute));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
