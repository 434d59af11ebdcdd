/*
 * Field-less type held by the audio and video format events.
 */
package app.task;

public class ReuseEvaluation {
}
