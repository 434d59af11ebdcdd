/*
 * TaskWrapper subtype with the same echo rule and no added behaviour.
 */
package callbacks;

public final class ForwardRunnable extends TaskWrapper {
    public ForwardRunnable(Runnable task, int code) {
        super(task, code);
    }
}
