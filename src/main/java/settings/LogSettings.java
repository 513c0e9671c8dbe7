package settings;

/**
 * Whether LogUtils writes, under which tag, and whether CounterUtils counts.
 */
public class LogSettings {
    private final boolean logEnabled;
    private final String logTag;
    private final boolean counterEnabled;

    public LogSettings(boolean logEnabled, String logTag, boolean counterEnabled) {
        this.logEnabled = logEnabled;
        this.logTag = logTag;
        this.counterEnabled = counterEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getLogTag() {
        return logTag;
    }

    public boolean isCounterEnabled() {
        return counterEnabled;
    }
}
