/*
 * Reports one named event with two string key and value pairs.
 */
package app.task;

public interface EventReporter {
    void report(String event, String key1, String value1, String key2, String value2);
}
