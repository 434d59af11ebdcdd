/*
 * Immutable record of an event time, a format and its reuse evaluation, shaped like
 * AudioFormatEvent.
 */
package app.task;

public class VideoFormatEvent {
    public final EventTime eventTime;
    public final MediaFormat format;
    public final ReuseEvaluation reuse;

    public VideoFormatEvent(EventTime eventTime, MediaFormat format, ReuseEvaluation reuse) {
        this.eventTime = eventTime;
        this.format = format;
        this.reuse = reuse;
    }
}
