package app.task;

public class EventForwarder {
    public Object listener;
}
