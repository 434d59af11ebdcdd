/*
 * Holds one period uid. PeriodQueueTracker reuses it as scratch space while matching.
 */
package app.task;

public class TimelinePeriod {
    public Object uid;
}
