/*
 * Holds an EventReporter in a public field that callers assign.
 */
package app.task;

public class PlayerContainer {
    public EventReporter reporter;
}
