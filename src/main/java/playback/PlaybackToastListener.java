/*
 * Callback that shows the notice for a permission which was refused.
 */
package playback;

public interface PlaybackToastListener {
    void showPermissionToast();
}
