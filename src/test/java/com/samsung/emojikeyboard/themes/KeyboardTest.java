/*
 * Drives SimpleIME as a device would: setUp builds a service, places a single-line field and the
 * input view in one activity window, and start binds a recording InputConnection, so every test
 * begins with an empty field and the Done action. touch and hold press keys on the keyboard view
 * at their centres, press holds the panel's own buttons, and click taps views of the input view;
 * each helper drains the main looper so posted work finishes. Tests that change preferences call
 * start or createInputView again before the change is expected to show.
 */
package com.samsung.emojikeyboard.themes;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.keyboard.adapters.FontStickerAdapter;
import app.theme.ui.database.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The keyboard as the system runs it: SimpleIME's input view in a window, bound to a text field,
 * keys touched on the keyboard view.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    Application app;
    SimpleIME ime;
    EditText field;
    SharedPreferences prefs;
    /**
     * Filled by the connection in start and never cleared within a test, so index 0 holds the
     * test's first event; keyDowns and keyUps hold key codes in arrival order.
     */
    List<Integer> editorActions = new ArrayList<>();
    List<Integer> keyDowns = new ArrayList<>();
    List<Integer> keyUps = new ArrayList<>();
    /**
     * A test sets this to false to cut off the text before the cursor; see getTextBeforeCursor
     * below.
     */
    boolean connected = true;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("photo_keyboard", 0);
        // Sound and vibration start off, and only keyFeedbackFollowsThePrefs turns them on.
        prefs.edit().putBoolean("sound", false).putBoolean("viberation", false).commit();
        // Gives ShadowMediaPlayer a media description for any source, so the key-sound player can
        // be prepared without an error.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        field = new EditText(app);
        // A single-line field keeps its IME action, so the enter key can be tested under both Done
        // and Go.
        field.setSingleLine();
        createInputView();
    }

    // The text field and, below it, the keyboard's input view, each in a window as on a device.
    void createInputView() {
        // Each call builds a new service, and its input view is the one placed in the window
        // below.
        ime = Robolectric.setupService(SimpleIME.class);
        LinearLayout screen = new LinearLayout(app);
        screen.setOrientation(LinearLayout.VERTICAL);
        // A view may have only one parent; on a rebuild the field still sits in the previous
        // screen, and addView would throw without this removal.
        if (field.getParent() != null) ((ViewGroup) field.getParent()).removeView(field);
        screen.addView(field);
        screen.addView(ime.onCreateInputView());
        // A plain activity gives the layout a window, so the views are measured and laid out as on
        // a device.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
        // The field takes focus before input starts, as it would when tapped.
        field.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        start(EditorInfo.IME_ACTION_DONE);
    }

    void start(int action) {
        // Set before onCreateInputConnection, which copies the field's options into info.
        field.setImeOptions(action);
        EditorInfo info = new EditorInfo();
        // Records the key events and editor actions that the keyboard sends to the field.
        InputConnection connection = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                (event.getAction() == KeyEvent.ACTION_DOWN ? keyDowns : keyUps).add(event.getKeyCode());
                return super.sendKeyEvent(event);
            }

            // As an editor of its own may, it answers with styled text, and with null once gone.
            @Override
            public CharSequence getTextBeforeCursor(int n, int flags) {
                return connected ? new SpannableString(super.getTextBeforeCursor(n, flags)) : null;
            }

            @Override
            public boolean performEditorAction(int action) {
                editorActions.add(action);
                return super.performEditorAction(action);
            }
        };
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
        // onStartInputView follows startInput, the order the system uses; tests call start again
        // after changing prefs so that the change takes effect.
        ime.onStartInputView(info, false);
    }

    void touch(int... codes) {
        for (int code : codes) {
            // A hold of 0 ms is a quick tap, too short for any long-press action.
            hold(code, 0);
        }
    }

    // Touches the key with this code on the keyboard view and lifts after the given time.
    void hold(int code, long millis) {
        // Only keys on the page now shown are searched, and the first key whose primary code
        // matches is the one pressed.
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                long t = SystemClock.uptimeMillis();
                // The key's centre, in the keyboard's own coordinates.
                float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                SimpleIME.keyboardView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // The clock advances by the hold time between down and up, so delayed long-press
                // work can fire; hold('5', 2100) relies on this.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
                // The up event keeps down time t, so the view sees one gesture.
                SimpleIME.keyboardView.onTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when the current page lacks the key, rather than quietly typing nothing.
        throw new AssertionError("no key " + code + " on this page");
    }

    // Touches the view, holds it for the given time and ends the touch with the given action.
    void press(View view, long millis, int endAction) {
        long t = SystemClock.uptimeMillis();
        // Touches the view's corner at 0,0; these tests only need the timing of the touch.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, endAction, 0, 0, 0));
        // Waits 500 ms after the touch ends, so any repeat still running would add characters and
        // show up in the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    String text() {
        return field.getText().toString();
    }

    void click(int id) {
        // Views are looked up in the input view's root, not in the activity.
        ime.rootView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typesLettersCapitalsSymbolsSpaceDeleteAndDone() {
        touch('q', 5001, 'W', 'e');
        assertEquals("one capital, then lower case again", "qWe", text());
        touch(5001, 5011, 'A', 'B', 5002, 'c', ' ');
        assertEquals("qWeABc ", text());
        touch(5003, '@', 5005, 5006, 5004, 'x');
        assertEquals("symbols page and back to the language", "qWeABc @x", text());

        // Code point 128512 is above U+FFFF, so it is appended as two chars, and the next -5 must
        // remove both.
        field.append(SimpleIME.codePointToString(128512));
        touch(-5);
        assertEquals("a surrogate pair goes at once", "qWeABc @x", text());
        touch(-5);
        assertEquals("qWeABc @", text());

        touch(-4);
        // Under Done, the field gets an ENTER key event rather than an editor action.
        assertEquals(KeyEvent.KEYCODE_ENTER, (int) keyDowns.get(0));
        assertEquals("the field gets the key's release too", keyDowns, keyUps);
        // Restarting under Go makes the same key go through performEditorAction instead, where it
        // is recorded in editorActions.
        start(EditorInfo.IME_ACTION_GO);
        touch(-4);
        assertEquals(EditorInfo.IME_ACTION_GO, (int) editorActions.get(0));

        // The layout id takes effect only when input starts, so start must come after it.
        prefs.edit().putInt("selected_lang_id", R.xml.azerty1).commit();
        start(EditorInfo.IME_ACTION_DONE);
        field.setText("");
        touch(-1, 'a', 'z', -1, 'e');
        assertEquals("shift upper-cases until pressed again", "AZe", text());

        // With no text to read before the cursor, neither the delete key nor the held delete
        // button changes the field.
        connected = false;
        touch(-5);
        press(ime.rootView.findViewById(R.id.iv_delete), 150, MotionEvent.ACTION_UP);
        assertEquals("nothing to read, nothing deleted", "AZe", text());
    }

    @Test
    public void keyFeedbackFollowsThePrefs() {
        prefs.edit().putBoolean("sound", true).putBoolean("viberation", true).putBoolean("preview", false).commit();
        // Turned on here, so the false assertion below shows that the touch applied the preview
        // pref.
        SimpleIME.keyboardView.setPreviewEnabled(true);
        touch('k');
        // The service's key-sound player must have been started by the touch.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ime.keySoundPlayer).getState());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        prefs.edit().putBoolean("preview", true).commit();
        touch('k');
        assertTrue(SimpleIME.keyboardView.isPreviewEnabled());
    }

    @Test
    public void heldDigitTypesItsHotKeyTextAndQuickTapTypesTheDigit() {
        prefs.edit().putString("ed5", "hello").commit();
        // Held for 2100 ms, the digit key types the ed5 text instead of the digit; a quick tap on
        // '7' right after still types the digit.
        hold('5', 2100);
        assertEquals("hello", text());
        touch('7');
        assertEquals("hello7", text());
    }

    @Test
    public void languageChosenInTheKeyboardLoadsItsLayoutAndSwitchKeysTypeNothing() {
        ContentValues on = new ContentValues();
        on.put("lang_selected", 1);
        // Marks Hindi as selected in the table first, so it appears in the keyboard's language
        // list.
        new DatabaseHelper(app).getWritableDatabase().update("language", on, "lang_name=?", new String[]{"Hindi"});
        click(R.id.iv_more_setting);
        click(R.id.iv_s_language);
        ListView list = ime.rootView.findViewById(R.id.lv_selected_language);
        // Stays -1 if Hindi is missing, and getView then fails the test.
        int hindi = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals("Hindi")) hindi = i;
        }
        // The row view is built from the adapter and clicked directly, without laying out the
        // list.
        list.getAdapter().getView(hindi, null, list).performClick();
        assertEquals("Hindi", prefs.getString("selected_language", ""));
        assertEquals(R.xml.hindi1, prefs.getInt("selected_lang_id", 0));

        // The rebuilt input view must show the stored layout, or hold fails to find the Devanagari
        // keys below.
        createInputView();
        touch('ा', 6011, 'अ', 6012, 'ा');
        assertEquals("page 2 and back, no stray letter", "ाअा", text());
    }

    @Test
    public void emojiPageTypesItsEmoji() {
        click(R.id.iv_emoji);
        assertEquals(View.VISIBLE, ime.emojiPanel.getVisibility());
        assertEquals(View.GONE, ime.customKbdLayout.getVisibility());
        click(R.id.ll_e4);
        // ll_e4 selects pager item 3, the fourth page.
        assertEquals(3, ime.emojiPager.getCurrentItem());
        // A pager keeps only some pages as children, and not in item order, so the page is found
        // by its content.
        for (int i = 0; i < ime.emojiPager.getChildCount(); i++) {
            GridView grid = (GridView) ime.emojiPager.getChildAt(i);
            FontStickerAdapter page = (FontStickerAdapter) grid.getAdapter();
            // Clicking the first cell must type the code point at index 0 of that page's list.
            if (page.codePoints.contains(128041)) {
                grid.getAdapter().getView(0, null, grid).performClick();
                assertEquals(SimpleIME.codePointToString(page.codePoints.get(0)), text());
                return;
            }
        }
        throw new AssertionError("the animals page is not there");
    }

    @Test
    public void savedMessageTypesFromItsPanel() {
        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        for (String name : new String[]{"On my way", "Call me"}) {
            ContentValues message = new ContentValues();
            message.put("cat_name", name);
            db.insert("category", null, message);
        }
        // The flag is static, so it is set here so that the first click opens the panel whatever
        // an earlier test left.
        SimpleIME.isMessageListShown = false;
        click(R.id.iv_status);
        assertEquals(View.VISIBLE, ime.defaultMsgLayout.getVisibility());
        // As AddStatus does: the open panel refreshes, and the list lays out its rows again reused.
        SimpleIME.notifyEmojiAdapter();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ime.rootView.findViewById(R.id.lv_default_msg);
        // Rows are newest first: "Call me", inserted last, is row 0, so "On my way" is row 1.
        list.getChildAt(1).performClick();
        assertEquals("newest first", "On my way", text());
        // The same button closes the panel and shows the keys again.
        click(R.id.iv_status);
        assertEquals(View.GONE, ime.defaultMsgLayout.getVisibility());
        assertEquals(View.VISIBLE, ime.customKbdLayout.getVisibility());
    }

    @Test
    public void panelsToggleAndShortcutsOpenTheirScreens() {
        SimpleIME.isMoreSettingShown = false;
        click(R.id.iv_more_setting);
        assertEquals(View.VISIBLE, ime.moreSettingLayout.getVisibility());
        assertEquals(View.GONE, ime.customKbdLayout.getVisibility());
        click(R.id.iv_more_setting);
        assertEquals(View.GONE, ime.moreSettingLayout.getVisibility());

        SimpleIME.isDigitLayoutShown = false;
        click(R.id.iv_digit);
        // '9' comes from the digit pad; clicking the same button again returns to the letters,
        // where 'q' is found.
        touch('9');
        assertEquals("the 123 pad", "9", text());
        click(R.id.iv_digit);
        touch('q');
        assertEquals("9q", text());

        // Parallel to screens. The service starts these screens, so their intents are recorded on
        // the application's shadow, and each call takes the next one.
        int[] ids = {R.id.iv_home_setting, R.id.iv_s_setting, R.id.ll_hot_keys, R.id.ll_themes, R.id.iv_theme,
                R.id.ll_set_image, R.id.ll_set_icon, R.id.iv_add_msg, R.id.iv_voice_search, R.id.iv_google_search,
                R.id.iv_s_add_languages};
        Class<?>[] screens = {MainPage.class, MainPage.class, HotKeys.class, Theme.class, Theme.class,
                Photo.class, KeyIcon.class, AddStatus.class, VoiceSearch.class, GoogleSearch.class, Languages.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            // Compared by class name, as the intent carries only the component.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void holdingSpaceDeleteAndEnterRepeats() {
        View space = ime.rootView.findViewById(R.id.iv_space);
        // Held for 250 ms, space types three spaces; a 50 ms hold that ends in CANCEL then adds
        // one more, four in all, so CANCEL stops the repeat as UP does.
        press(space, 250, MotionEvent.ACTION_UP);
        assertEquals("   ", text());
        press(space, 50, MotionEvent.ACTION_CANCEL);
        assertEquals("a cancelled touch stops the repeat too", "    ", text());

        View delete = ime.rootView.findViewById(R.id.iv_delete);
        // A 150 ms hold on delete removes two of the four spaces and a 50 ms hold removes one
        // more, leaving one.
        press(delete, 150, MotionEvent.ACTION_UP);
        assertEquals("  ", text());
        press(delete, 50, MotionEvent.ACTION_CANCEL);
        assertEquals(" ", text());

        View enter = ime.rootView.findViewById(R.id.iv_enter);
        press(enter, 150, MotionEvent.ACTION_UP);
        press(enter, 50, MotionEvent.ACTION_CANCEL);
        // A 150 ms hold on enter gives two key events and a 50 ms hold one, so there are three
        // downs, each matched by its up.
        assertEquals(3, keyDowns.size());
        assertEquals(keyDowns, keyUps);
    }

    /**
     * Native graphics mode draws real pixels, which the bitmap check below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundAndOverlayFollowTheOrientation() {
        prefs.edit().putInt("theme_bg", R.mipmap.bg5).commit();
        start(EditorInfo.IME_ACTION_DONE);
        // With theme_bg at 0 and an empty bg_uri, the two colours apply: bg_color in portrait and
        // bg_color2 in landscape, as the asserts below check.
        prefs.edit().putInt("theme_bg", 0).putString("bg_uri", "").putInt("bg_color", Color.GREEN)
                .putInt("bg_color2", Color.BLUE).commit();
        start(EditorInfo.IME_ACTION_DONE);
        // The colour chosen after a theme is what shows between the rows of keys.
        Bitmap bitmap = Bitmap.createBitmap(ime.rootView.getWidth(), ime.rootView.getHeight(), Bitmap.Config.ARGB_8888);
        ime.rootView.draw(new Canvas(bitmap));
        // Key 10, the eleventh key of the page, which the test calls q; the point 1 px above its
        // top edge at its middle lies in the gap above it.
        Keyboard.Key q = SimpleIME.keyboardView.getKeyboard().getKeys().get(10);
        // Only left and top matter here; offsetDescendantRectToMyCoords then moves them from
        // keyboard coordinates to rootView's, where the bitmap was drawn.
        Rect gap = new Rect(q.x + q.width / 2, q.y - 1, 0, 0);
        ((ViewGroup) ime.rootView).offsetDescendantRectToMyCoords(SimpleIME.keyboardView, gap);
        assertEquals(Color.GREEN, bitmap.getPixel(gap.left, gap.top));

        prefs.edit().putInt("dark_bg_transparancy", 40).commit();
        start(EditorInfo.IME_ACTION_DONE);
        // A stored 40 gives an alpha of 0.4, that is 40 / 100.
        assertEquals(0.4f, ime.darkImage.getAlpha(), 0.001);

        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ime.onConfigurationChanged(landscape);
        // Landscape is stored as 1 in the orientation pref.
        assertEquals(1, prefs.getInt("orientation", 0));
        assertEquals(Color.BLUE, ((ColorDrawable) ime.backgroundImage.getBackground()).getColor());
        assertEquals("landscape's default overlay", 0.02f, ime.darkImage.getAlpha(), 0.001);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keysAreDrawnWithTheChosenImageAndTextColour() {
        // These prefs are read when the view draws; no start call comes between them and the draw.
        prefs.edit().putInt("orientation", 0).putInt("key_bg", R.mipmap.k5).putInt("text_color", Color.RED).commit();
        CustomKeyboardview view = SimpleIME.keyboardView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Bitmap k5 = BitmapFactory.decodeResource(app.getResources(), R.mipmap.k5);
        // The key image's centre pixel gives the colour expected on the key.
        int keyColour = k5.getPixel(k5.getWidth() / 2, k5.getHeight() / 2);
        Keyboard.Key q = view.getKeyboard().getKeys().get(10);
        // Key coordinates leave out the view's padding, so the padding is added to reach bitmap
        // pixels.
        int left = q.x + view.getPaddingLeft(), top = q.y + view.getPaddingTop();
        // 3 px below the key's top at its middle, above where the label is drawn.
        assertEquals(keyColour, bitmap.getPixel(left + q.width / 2, top + 3));
        int red = 0;
        // Only exact matches are counted, not antialiased edges, which is why the threshold stays
        // as low as 10.
        for (int x = left; x < left + q.width; x++) {
            for (int y = top; y < top + q.height; y++) {
                if (bitmap.getPixel(x, y) == Color.RED) red++;
            }
        }
        assertTrue("the label is drawn in the text colour", red > 10);
    }
}
