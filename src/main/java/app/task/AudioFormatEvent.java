/*
 * Immutable record of an event time, a format and its reuse evaluation.
 */
package app.task;

public class AudioFormatEvent {
    public final EventTime eventTime;
    public final MediaFormat format;
    public final ReuseEvaluation reuse;

    public AudioFormatEvent(EventTime eventTime, MediaFormat format, ReuseEvaluation reuse) {
        this.eventTime = eventTime;
        this.format = format;
        this.reuse = reuse;
    }
}
