package workcore;

public final class WorkLogger {
    static final WorkLogger LOGGER = new WorkLogger();

    public static WorkLogger get() {
        return LOGGER;
    }
}
