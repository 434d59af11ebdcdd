/*
 * Checked exception type passed to a request's listener on error.
 */
package app.task;

public class RequestError extends Exception {
}
