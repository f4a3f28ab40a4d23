/*
 * Checks the keyboard's shortcut screens and the setup screen under Robolectric. Most tests click
 * a shortcut on a real input view, take the intent the keyboard started, and build the target
 * activity from that intent with open(). setUp() creates the SimpleIME input view, hosts it in a
 * plain activity so it gets a window and layout, and gives ShadowMediaPlayer an empty media info
 * for any source. Results are read back from the "photo_keyboard" preferences, the app's SQLite
 * tables through query(), the rows laid out in list views, and the next activity each screen
 * starts.
 */
package com.samsung.emojikeyboard.themes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.theme.ui.database.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of jobs 3, 9, 10, 12, 13 and 14, each started with the intent the app builds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Fields are filled fresh by setUp() before each test.
     */
    Context app;
    SharedPreferences prefs;
    View keyboard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("photo_keyboard", 0);
        // ShadowMediaPlayer throws for a data source with no registered info; this returns empty
        // info for every source, so a sound set up by the keyboard or a screen gets data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The system shows the input view in the keyboard's window.
        keyboard = Robolectric.setupService(SimpleIME.class).onCreateInputView();
        // setContentView attaches the input view to a resumed activity's window, so clicks,
        // findViewById and list layout work on it.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(keyboard);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Clicks a keyboard shortcut and starts the screen it asks for, with its intent.
    <T extends Activity> T open(int shortcut, Class<T> screen) {
        keyboard.findViewById(shortcut).performClick();
        // The keyboard starts screens through the application context, so the shadow application
        // records the intent, not an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails as soon as the shortcut opens a different screen than the one asked for.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static List<String> shown(ListView list) {
        // Idles first so an adapter change made by a click has been laid out before the rows are
        // read.
        idle();
        List<String> titles = new ArrayList<>();
        // Only rows laid out as children are read, so items scrolled off screen are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    static View row(ListView list, String title) {
        List<String> titles = shown(list);
        assertTrue(title + " is not shown in " + titles, titles.contains(title));
        // The index matches the child because titles come from the same child walk.
        return list.getChildAt(titles.indexOf(title));
    }

    List<String> query(String sql) {
        List<String> values = new ArrayList<>();
        // Each call opens a new helper and returns column 0 of every row as a string, in cursor
        // order.
        Cursor cursor = new DatabaseHelper(app).getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    @Test
    public void enableActivityLeadsToSettingsPickerAndMainPage() {
        // The controller is kept so the activity can later be paused and resumed, as when
        // returning from the system settings.
        ActivityController<EnableActivity> controller = Robolectric.buildActivity(EnableActivity.class, new Intent(app, EnableActivity.class)).setup();
        EnableActivity enable = controller.get();
        assertTrue(enable.enableButton.isEnabled() && enable.selectButton.isEnabled());
        enable.enableButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(enable).getNextStartedActivity().getAction());
        // Back from the settings with the keyboard enabled: that step shows as done.
        Settings.Secure.putString(app.getContentResolver(), "enabled_input_methods", "com.samsung.emojikeyboard.themes/.SimpleIME");
        // The pause and resume make the screen read that state again; the enable button then turns
        // off.
        controller.pause().resume();
        assertFalse(enable.enableButton.isEnabled());
        assertTrue(enable.selectButton.isEnabled());
        // Robolectric does not record the picker; the click must not start a screen.
        enable.selectButton.performClick();
        assertNull(shadowOf(enable).getNextStartedActivity());
        enable.nextButton.performClick();
        assertEquals(MainPage.class.getName(), shadowOf(enable).getNextStartedActivity().getComponent().getClassName());
        assertTrue(enable.isFinishing());
    }

    @Test
    public void languageTurnedOnShowsInKeyboardListAndOffAgain() {
        Languages languages = open(R.id.iv_s_add_languages, Languages.class);
        // A tap on the Hindi row switches it on; the keyboard's language list is opened again to
        // show the change.
        row(languages.languageList, "Hindi").performClick();
        keyboard.findViewById(R.id.iv_s_language).performClick();
        ListView selected = keyboard.findViewById(R.id.lv_selected_language);
        // English is listed first and Hindi after it.
        assertEquals(Arrays.asList("English", "Hindi"), shown(selected));

        // A second tap on the same row switches Hindi off again.
        row(languages.languageList, "Hindi").performClick();
        keyboard.findViewById(R.id.iv_s_language).performClick();
        assertEquals(Arrays.asList("English"), shown(selected));
        // The table agrees: only English keeps lang_selected=1.
        assertEquals(Arrays.asList("English"), query("select lang_name from language where lang_selected=1"));
    }

    @Test
    public void keyboardSettingStoresSwitchesAndTextColour() {
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class, new Intent(app, KeyboardSetting.class)).setup().get();
        // Nothing stored yet: MainPage's first-run values.
        assertFalse(setting.vibrationSwitch.isChecked() || setting.soundSwitch.isChecked());
        // With no stored values, preview starts on while vibration and sound start off.
        assertTrue(setting.previewSwitch.isChecked());
        setting.vibrationSwitch.performClick();
        setting.soundSwitch.performClick();
        setting.previewSwitch.performClick();
        // Each switch writes at once; the values are read with no idle() after the clicks.
        assertTrue(prefs.getBoolean("viberation", false));
        assertTrue(prefs.getBoolean("sound", false));
        assertFalse(prefs.getBoolean("preview", true));

        setting.findViewById(R.id.ll_text_color).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView wheel = (ColorPickerView) shadowOf(dialog).getView();
        // The outer ring's dot at angle 0 (density 12 => 13 steps from the centre) is pure red.
        float half = wheel.getWidth() / 2f;
        // A zero width would mean the dialog's view was never laid out, so the touch would miss.
        assertTrue(half > 0);
        long t = SystemClock.uptimeMillis();
        // x = half + 12 * half / 13 on the centre row: for half = 260 this is 260 + 240 = 500,
        // right of centre.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, half + 12 * half / 13, half, 0));
        assertEquals(Color.RED, prefs.getInt("text_color", 0));
        assertEquals(Color.RED, ((ColorDrawable) setting.previewView.getBackground()).getColor());
    }

    @Test
    public void addStatusAddsEditsAndDeletesTheRowShown() {
        AddStatus status = open(R.id.iv_add_msg, AddStatus.class);
        View add = status.findViewById(R.id.btn_add);
        // This first click comes with an empty input, and the query below shows it adds no row.
        add.performClick();
        status.statusInput.setText("first");
        add.performClick();
        status.statusInput.setText("second");
        add.performClick();
        // The table keeps insert order, oldest first, while the list shows the newest first.
        assertEquals(Arrays.asList("first", "second"), query("select cat_name from category order by cat_id"));
        assertEquals(Arrays.asList("second", "first"), shown(status.statusList));

        // The delete icon of the row titled "second" removes it from both the table and the list.
        row(status.statusList, "second").findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("first"), query("select cat_name from category"));
        assertEquals(Arrays.asList("first"), shown(status.statusList));

        // The second edit, with empty text, is expected to keep the first edit's text while still
        // closing the dialog.
        edit(status, "edited");
        edit(status, "");
        // cat_id stays 1, so an edit updates the row in place rather than inserting it again.
        assertEquals(Arrays.asList("1 edited"), query("select cat_id || ' ' || cat_name from category"));
        assertEquals(Arrays.asList("edited"), shown(status.statusList));
    }

    // Edits the first row shown through its update dialog.
    void edit(AddStatus status, String text) {
        status.statusList.getChildAt(0).findViewById(R.id.iv_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_status)).setText(text);
        dialog.findViewById(R.id.yes).performClick();
        // The yes button closes the dialog even when the text is empty.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hotKeysSavesEachDigit() {
        HotKeys hotKeys = open(R.id.ll_hot_keys, HotKeys.class);
        // Ten fields, one per digit 0 to 9, stored under ed0 to ed9.
        for (int i = 0; i < 10; i++) {
            hotKeys.hotKeyInputs[i].setText("text " + i);
        }
        // One save click stores all ten fields.
        hotKeys.findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 10; i++) {
            assertEquals("text " + i, prefs.getString("ed" + i, null));
        }
    }

    @Test
    public void searchesStartWebSearchForTypedAndSpokenText() {
        GoogleSearch google = open(R.id.iv_google_search, GoogleSearch.class);
        google.searchInput.setText("weather");
        google.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(google).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("weather", search.getStringExtra(SearchManager.QUERY));

        // With several candidates, the first recognised phrase is the one searched.
        assertEquals("news", voiceSearch(Activity.RESULT_OK, "news", "nose").getStringExtra(SearchManager.QUERY));
        // A cancelled recognition and an OK result with no phrases each start no search.
        assertNull(voiceSearch(Activity.RESULT_CANCELED));
        assertNull(voiceSearch(Activity.RESULT_OK));
    }

    // Opens VoiceSearch, answers its speech request and returns the search it then starts.
    Intent voiceSearch(int resultCode, String... spoken) {
        VoiceSearch voice = open(R.id.iv_voice_search, VoiceSearch.class);
        // VoiceSearch asks for speech as soon as it starts, with request code 1.
        assertEquals(1, shadowOf(voice).getNextStartedActivityForResult().requestCode);
        Intent request = shadowOf(voice).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(spoken)));
        // Delivers the answer as the recogniser's result for that request.
        shadowOf(voice).receiveResult(request, resultCode, answer);
        // The screen finishes after any answer, whether it searched or not.
        assertTrue(voice.isFinishing());
        Intent search = shadowOf(voice).getNextStartedActivity();
        // Null means no search was started; anything else must be a web search.
        assertTrue(search == null || Intent.ACTION_WEB_SEARCH.equals(search.getAction()));
        return search;
    }
}
