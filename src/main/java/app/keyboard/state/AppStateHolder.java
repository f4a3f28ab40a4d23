package app.keyboard.state;

import app.keyboard.config.AdConfig;

/**
 * Responsibility: Hold mutable app config.
 */
public class AppStateHolder {
    /**
     * Static, so one value is shared across the process. It stays null until assigned.
     */
    public static AdConfig config;
}
