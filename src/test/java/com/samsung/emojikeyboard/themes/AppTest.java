/*
 * Robolectric tests of the app's screens: the splash's routing from the two input-method settings,
 * first-run defaults, the home page's tiles, rating link and drawer, storing a picked image, the
 * remote ad config, and which ad views each network setting produces. The helpers share static
 * state with the app: home sets MyApplication.adsNetwork and clears AdManager.instance before
 * building MainPage, and opened reads started intents from an activity's shadow. The config test
 * needs the ConfigServer listener running for the whole run.
 */
package com.samsung.emojikeyboard.themes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.keyboard.ads.AdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String IME = "com.samsung.emojikeyboard.themes/.SimpleIME";
    /**
     * The same preferences file that KeyboardTest reads, so the assertions here see what the
     * screens wrote.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);

    // The screen the splash opens for these settings; the splash always finishes.
    Class<?> route(String enabled, String current) throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_input_methods", enabled);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method", current);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.samsung.emojikeyboard.themes");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertTrue(splash.isFinishing());
        return opened(splash);
    }

    static Class<?> opened(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // if none was recorded it returns null and the test fails with a NullPointerException.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static MainPage home(String network) {
        MyApplication.adsNetwork = network;
        // Cleared before the page is built, so no manager from an earlier call, made under another
        // network, is left in the static field.
        AdManager.instance = null;
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        // Runs work posted to the main thread during setup before the test inspects the page.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    // Robolectric draws no frames, so step the drawer's slide as each frame would.
    static void settle(AdvanceDrawerLayout drawer) {
        // 50 steps of 20 ms move the clock by one second, and the computeScroll after each step
        // advances the slide as a frame would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void splashOpensMainPageOnlyWhenKeyboardIsEnabledAndDefault() throws Exception {
        assertEquals(MainPage.class, route(IME, IME));
        // The keyboard is set as default but is not in the enabled list, which still routes to
        // EnableActivity.
        assertEquals(EnableActivity.class, route("com.other/.Ime", IME));
        // Enabled lists are colon-separated; here the keyboard is enabled but another input method
        // is the default, which also routes to EnableActivity.
        assertEquals(EnableActivity.class, route(IME + ":com.other/.Ime", "com.other/.Ime"));
    }

    @Test
    public void firstRunDefaultsAreWrittenOnce() {
        home("applovin");
        assertFalse(prefs.getBoolean("viberation", true));
        assertFalse(prefs.getBoolean("sound", true));
        assertTrue(prefs.getBoolean("preview", false));
        assertTrue(prefs.getBoolean("first_home", false));
        // Changing a default and opening the page again must keep the change, which shows the
        // defaults are written only on the first opening.
        prefs.edit().putBoolean("sound", true).commit();
        home("applovin");
        assertTrue(prefs.getBoolean("sound", false));
    }

    @Test
    public void homeTilesRatingAndDrawerOpenTheirTargets() throws Exception {
        MainPage page = home("applovin");
        int[] tiles = {R.id.cl_background, R.id.cl_keyboard_background_store, R.id.cl_language, R.id.cl_theme, R.id.cl_setting};
        // Parallel to tiles: clicking tiles[i] must start screens[i], and because opened consumes
        // each intent, every click is checked on its own.
        Class<?>[] screens = {Photo.class, Backgroundstore.class, Languages.class, Theme.class, KeyboardSetting.class};
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], opened(page));
        }
        // Each tile also asks for an interstitial, shown once it loads.
        assertNotNull(AdManager.getInstance().interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is drained, the request exists but isReady is false, so no interstitial
        // is shown here.
        assertFalse(AdManager.getInstance().interstitialAd.isReady());

        page.ratingBar.performClick();
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.samsung.emojikeyboard.themes", store.getDataString());

        AdvanceDrawerLayout drawer = page.findViewById(R.id.drawer_layout);
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // The drawer toggle is found by type rather than by id: every ImageButton child of the
        // toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Any item, even one added here with the title x, must close the drawer once it is
        // selected.
        page.onNavigationItemSelected(((NavigationView) page.findViewById(R.id.nav_view)).getMenu().add("x"));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void onlyAPickedImageIsStored() {
        MainPage page = home("applovin");
        // Three calls that must store nothing: request code 2, a cancelled result, and an OK
        // result without data. Only request code 1 with OK and a data URI is stored.
        Intent picked = new Intent().setData(Uri.parse("content://media/1"));
        page.onActivityResult(2, Activity.RESULT_OK, picked);
        page.onActivityResult(1, Activity.RESULT_CANCELED, picked);
        page.onActivityResult(1, Activity.RESULT_OK, null);
        assertFalse(prefs.contains("bg_uri") || prefs.contains("theme_bg"));
        prefs.edit().putInt("theme_bg", 4).commit();
        page.onActivityResult(1, Activity.RESULT_OK, picked);
        assertEquals("content://media/1", prefs.getString("bg_uri", null));
        // A stored pick writes its URI to bg_uri and sets theme_bg back to 0, here from 4.
        assertEquals(0, prefs.getInt("theme_bg", -1));
    }

    @Test
    public void configFetchSetsAdsNetwork() throws Exception {
        // Starts from another value so the loop can tell when the fetch has answered.
        MyApplication.adsNetwork = "facebook";
        ((MyApplication) RuntimeEnvironment.getApplication()).fetchAdConfig();
        // The answer may come on another thread, so each round drains the main looper and sleeps;
        // at most 200 rounds of 50 ms, about ten seconds, pass before the assertion fails.
        for (int i = 0; i < 200 && !MyApplication.adsNetwork.equals("applovin"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("applovin", MyApplication.adsNetwork);
    }

    @Test
    public void adsShowOnTheChosenNetwork() {
        MainPage page = home("facebook");
        ViewGroup nativeLayout = page.findViewById(R.id.facebookNativeLayout2);
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        assertNotNull(nativeLayout.findViewById(R.id.native_ad_title));
        assertTrue(((ViewGroup) page.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
        // The app's own config fetch may have answered meanwhile; the banner follows adsNetwork as it is.
        MyApplication.adsNetwork = "facebook";
        Theme theme = Robolectric.buildActivity(Theme.class).setup().get();
        assertTrue(((ViewGroup) theme.findViewById(R.id.adViewAdaptiveBanner)).getChildAt(0) instanceof AdView);

        page = home("applovin");
        // Under the other network, the home page's native slot must hold the manager's fallback
        // banner view itself, compared by reference.
        assertEquals(AdManager.getInstance().fallbackBannerAd, ((ViewGroup) page.findViewById(R.id.native_ad)).getChildAt(0));
        theme = Robolectric.buildActivity(Theme.class).setup().get();
        assertTrue(((ViewGroup) theme.findViewById(R.id.adViewAdaptiveBanner)).getChildAt(0) instanceof MaxAdView);
    }
}
