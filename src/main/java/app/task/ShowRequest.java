package app.task;

public abstract class ShowRequest {
}
