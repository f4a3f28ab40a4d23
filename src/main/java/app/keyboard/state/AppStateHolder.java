package app.keyboard.state;

import app.keyboard.config.AdConfig;

/**
 * Holds the app's ad config.
 */
public class AppStateHolder {
    /**
     * Static, so one value is shared across the process. It stays null until assigned.
     */
    public static AdConfig config;
}
