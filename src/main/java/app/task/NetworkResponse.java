package app.task;

public class NetworkResponse {
    public Object result, error;
    public boolean intermediate;
}
