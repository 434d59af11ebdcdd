/*
 * Names a period by its uid, which is compared with equals when queued periods are matched.
 */
package app.task;

public class PeriodId {
    public final Object uid;

    public PeriodId(Object uid) {
        this.uid = uid;
    }
}
