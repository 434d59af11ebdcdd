/*
 * Field-less format type carried by the audio and video format events.
 */
package app.task;

public class MediaFormat {
}
