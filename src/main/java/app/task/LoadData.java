/*
 * Field-less payload type that onMediaData passes on to listeners as the event.
 */
package app.task;

public class LoadData {
}
