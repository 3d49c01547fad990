package app.config;

/**
 * App-wide switches.
 */
public class AppConfig {
    /** Whether the message tab shows the official service row (user 10001). */
    public static boolean showOfficialService = false;
}
