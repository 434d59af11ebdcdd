package app.task;

public class ForwardingEvent {
    public Object forwarder;
}
