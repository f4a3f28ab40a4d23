/*
 * Receives the AppLovin SDK initialization callback; the AdManager argument is not stored, and the
 * callback does nothing.
 */
package app.keyboard.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public AppLovinInitListener(AdManager adManager) {}

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
