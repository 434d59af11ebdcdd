/*
 * Holds one PeriodId in a mutable public field.
 */
package app.task;

public class PeriodHolder {
    public PeriodId id;
}
