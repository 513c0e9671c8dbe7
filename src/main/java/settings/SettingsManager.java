package settings;

/**
 * Holds the process-wide log settings; null until a caller sets them, which keeps logging and
 * counting off.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private volatile LogSettings logSettings;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public LogSettings getLogSettings() {
        return logSettings;
    }

    public void setLogSettings(LogSettings logSettings) {
        this.logSettings = logSettings;
    }
}
