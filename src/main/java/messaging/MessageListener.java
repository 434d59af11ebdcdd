/*
 * Two callbacks, each showing one of two sleep toasts.
 */
package messaging;

public interface MessageListener {
    void showFirstSleepToast();

    void showSecondSleepToast();
}
