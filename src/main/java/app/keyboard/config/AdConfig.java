package app.keyboard.config;

/**
 * The ad config that SplashActivity creates and AppStateHolder holds.
 */
public class AdConfig {
}
