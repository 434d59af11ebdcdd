/*
 * Another TaskWrapper subtype. It only passes task and code to its parent.
 */
package callbacks;

public final class ReplyRunnable extends TaskWrapper {
    public ReplyRunnable(Runnable task, int code) {
        super(task, code);
    }
}
