/*
 * Holds a result or a RequestError, and whether the response is intermediate.
 */
package app.task;

public class NetworkResponse {
    public Object result;
    public RequestError error;
    public boolean intermediate;
}
