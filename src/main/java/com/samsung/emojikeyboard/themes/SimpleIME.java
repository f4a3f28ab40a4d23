/*
 * Runs a custom soft keyboard as an input method service. onCreateInputView inflates the layout,
 * loads the key layout saved under selected_lang_id and gives each button, tab and panel a
 * listener built with this service. A tap first reaches onPress, which swaps layouts for custom
 * codes and starts a digit timer. onKey then commits text, handles delete, enter and shift and
 * plays feedback, and onRelease commits a digit or its saved hot key text. onStartInputView and
 * onConfigurationChanged reapply the saved layout, background and overlay, and they rely on the
 * views and preferences that onCreateInputView sets.
 */
package com.samsung.emojikeyboard.themes;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;
import app.theme.ui.KeyIconClickListener;
import app.theme.ui.SelectTab0ClickListener;
import app.keyboard.adapters.EmojiPagerAdapter;
import app.keyboard.adapters.LanguageAdapter2;
import app.theme.ui.SelectTab1ClickListener;
import app.theme.ui.SelectTab2ClickListener;
import app.theme.ui.SelectTab3ClickListener;
import app.theme.ui.SelectTab4ClickListener;
import app.theme.ui.SelectTab5ClickListener;
import app.theme.ui.SelectTab6ClickListener;
import app.theme.ui.SelectTab7ClickListener;
import app.theme.ui.SelectTab8ClickListener;
import app.theme.ui.KeyboardResetListener;
import app.theme.ui.SpaceRepeatTouchListener;
import app.theme.ui.BackspaceRepeatTouchListener;
import app.theme.ui.EnterRepeatTouchListener;
import app.theme.ui.ImeCountdownTimer;
import app.theme.ui.CategoryToggleClickListener;
import app.theme.ui.LanguagesOpenClickListener;
import app.theme.ui.MoreSettingToggleClickListener;
import app.theme.ui.BackFromSearchClickListener;
import app.theme.ui.ThemeOpenClickListener;
import app.theme.ui.AddStatusOpenClickListener;
import app.theme.ui.VoiceSearchClickListener;
import app.theme.ui.InputToggleListener;
import app.theme.ui.GoogleSearchClickListener;
import app.theme.ui.ShowEmojiPanelListener;
import app.theme.ui.MainPageOpenListener;
import app.theme.ui.Key123ToggleListener;
import app.theme.ui.MainPageOpenAltListener;
import app.theme.ui.LanguageListClickListener;
import app.keyboard.ads.AppGlobals;
import app.theme.ui.HotKeysClickListener;
import app.theme.ui.ThemeClickListener;
import app.theme.ui.database.DatabaseHelper;
import app.theme.ui.PhotoClickListener;

import java.util.ArrayList;

/**
 * Serves as both the input method and the action listener of its own KeyboardView, so every key
 * tap lands in onPress, onKey and onRelease of this same object.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {

    /**
     * Panel flags that onStartInputView sets back to false each time input starts, while it also
     * hides the more-setting, message and emoji panels. Being static, each holds one value for the
     * whole process.
     */
    public static boolean isMessageListShown = false, isDigitLayoutShown = false, isMoreSettingShown = false;

    /**
     * Static so that static helpers such as refreshKeyboardView can reach it. It holds the view
     * from the most recent onCreateInputView and stays null until the first one runs, which is why
     * refreshKeyboardView checks it.
     */
    public static CustomKeyboardview keyboardView;
    /**
     * Fetched again from getCurrentInputConnection in each onKey and onStartInputView. onRelease
     * uses whatever was stored last, and a null value there ends in its caught
     * NullPointerException.
     */
    public static InputConnection currentInputConnection;

    public View rootView;

    /**
     * Decides what a digit release commits. At 0 or 1 it commits the saved hot key text, and at 2
     * or more it commits the digit itself. It starts at 4 and onRelease puts it back to 4 after
     * each digit, so a plain tap commits the digit unless something lowers the value before the
     * key is released.
     */
    public int digitMode =4;
    /**
     * Set by onPress for each digit key. While it is still null, onRelease does nothing for
     * digits; once set, onRelease cancels it after committing.
     */
    public CountDownTimer digitTimer=null;

    public EmojiPagerAdapter emojiAdapter;
    /**
     * Character.toChars returns one char for a code point below 65536 and a surrogate pair above
     * that. So 9996 gives a one-char string and 128512 gives a two-char string.
     */
    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service.
     */
    public final Handler handler = new Handler();
    public Runnable pendingRunnable;
    public TextView emojiText1, emojiText2, emojiText3, emojiText4, emojiText5, emojiText6, emojiText7, emojiText8,emojiText9;

    public LinearLayout
            setIconLayout, setImageLayout, themesLayout, hotKeysLayout, languageLayout, settingLayout, keyboardContainer, selectedLanguageLayout,
            defaultMsgLayout,
            customKbdLayout,
            moreSettingLayout;
    public ImageView digitButtonImage, addMessageImage, showMoreImage,darkImage;
    public ListView defaultMsgList, selectedLanguageList;
    public ViewPager emojiPager;
    /**
     * Created in onCreateInputView and released both there and in onDestroy. onKey starts it after
     * each key while the sound preference is on, so it must exist before the first key arrives.
     */
    public MediaPlayer keySoundPlayer;

    /**
     * Opened in onCreateInputView on the private file photo_keyboard. onConfigurationChanged
     * writes the orientation through this editor, and the other methods read layout, background,
     * overlay and feedback settings from prefs.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public DatabaseHelper emojiLoader;

    /**
     * The layout now on screen. loadKeyboard and reloadKeyboard replace it with a fresh Keyboard,
     * and the shift branch of onKey sets its shifted flag.
     */
    public Keyboard keyboard;
    /**
     * Toggled only by KEYCODE_SHIFT in onKey and kept apart from capsState. It uppercases letter
     * codes in onKey and mirrors into the current keyboard's shift flag.
     */
    public boolean shiftOn = false;
    // 0 = lower case, 1 = capital for one letter, 2 = caps lock
    public int capsState = 0;

    /**
     * Nine tab views, numbered 1 to 9, matched to zero-based pager positions 0 to 8 by
     * highlightTab and by the tab listeners.
     */
    public LinearLayout emojiTab1, emojiTab2, emojiTab3, emojiTab4, emojiTab5, emojiTab6, emojiTab7,emojiTab8,emojiTab9;
    public static LanguageAdapter2 languageAdapter;
    public KenBurnsView  backgroundImage;
    public RelativeLayout emojiPanel;
    /**
     * Forces a full redraw of the static keyboard view for callers that hold no service reference.
     * It does nothing before the first input view exists.
     */
    public static void refreshKeyboardView() {
        if (keyboardView != null) {
            keyboardView.invalidate();
            keyboardView.invalidateAllKeys();
        }
    }


    /**
     * Asks the theme adapter kept in AppGlobals to redraw its list, and skips the call while that
     * adapter is null.
     */
    public static void notifyEmojiAdapter() {
        if (AppGlobals.themeAdapter != null) AppGlobals.themeAdapter.notifyDataSetChanged();
    }


    /**
     * Releases the key sound player so its native media resources are freed when the service ends.
     * The null check covers a service destroyed before any input view was made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keySoundPlayer != null) {
            keySoundPlayer.release();
        }
    }


    /**
     * Builds the whole keyboard view each time the system asks for one. Preferences are opened
     * first because the key layout, background and listeners all read them. The KeyboardView then
     * gets the layout saved under selected_lang_id, or qwerty when none is saved, and this service
     * as its action listener. The rest looks up each child view, attaches a listener built with
     * this service, sets up the emoji tabs and pager and applies the portrait background. The
     * returned root becomes the input area.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateInputView() {

        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor=prefs.edit();

        rootView = getLayoutInflater().inflate(R.layout.keyboard , null);

        keyboardView =rootView.findViewById(R.id.keyboard);

        // The preference holds a layout resource id directly, so it passes to the Keyboard
        // constructor without any mapping.
        keyboard = new Keyboard(this, prefs.getInt("selected_lang_id", R.xml.qwerty));

        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();

        emojiLoader = new DatabaseHelper(getApplicationContext());

        keyboardContainer = (LinearLayout) rootView.findViewById(R.id.ll_keyboard);
        defaultMsgLayout = (LinearLayout) rootView.findViewById(R.id.ll_default_msg);
        customKbdLayout = (LinearLayout) rootView.findViewById(R.id.ll_custom_kbd);

        moreSettingLayout = (LinearLayout) rootView.findViewById(R.id.ll_more_setting);
        selectedLanguageLayout = (LinearLayout) rootView.findViewById(R.id.ll_selected_language);

        LinearLayout iv_kbd = rootView.findViewById(R.id.iv_kbd);
        iv_kbd.setOnClickListener(new KeyboardResetListener(this));


        // Space, delete and enter use touch listeners rather than click listeners, so they receive
        // each down and up event of a press.
        LinearLayout iv_space = rootView.findViewById(R.id.iv_space);
        iv_space.setOnTouchListener(new SpaceRepeatTouchListener(this));


        LinearLayout iv_delete = rootView.findViewById(R.id.iv_delete);
        iv_delete.setOnTouchListener(new BackspaceRepeatTouchListener(this));

        LinearLayout iv_enter = rootView.findViewById(R.id.iv_enter);
        iv_enter.setOnTouchListener(new EnterRepeatTouchListener(this));

        digitButtonImage = rootView.findViewById(R.id.iv_123);

        defaultMsgList = rootView.findViewById(R.id.lv_default_msg);

        addMessageImage = rootView.findViewById(R.id.iv_add_msg);


        settingLayout = rootView.findViewById(R.id.iv_s_setting);
        languageLayout = rootView.findViewById(R.id.iv_s_language);

        hotKeysLayout = rootView.findViewById(R.id.ll_hot_keys);
        themesLayout = rootView.findViewById(R.id.ll_themes);
        setImageLayout = rootView.findViewById(R.id.ll_set_image);
        setIconLayout = rootView.findViewById(R.id.ll_set_icon);


        addMessageImage.setOnClickListener(new AddStatusOpenClickListener(this));


        Button keyboardButton = rootView.findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new InputToggleListener(this));


        LinearLayout emojiButton = rootView.findViewById(R.id.iv_emoji);
        emojiButton.setOnClickListener(new ShowEmojiPanelListener(this));

        LinearLayout digitButton = rootView.findViewById(R.id.iv_digit);
        digitButton.setOnClickListener(new Key123ToggleListener(this));


        LinearLayout statusButton = rootView.findViewById(R.id.iv_status);
        statusButton.setOnClickListener(new CategoryToggleClickListener(this));

        LinearLayout moreSettingButton = rootView.findViewById(R.id.iv_more_setting);
        moreSettingButton.setOnClickListener(new MoreSettingToggleClickListener(this));

        LinearLayout themeButton = rootView.findViewById(R.id.iv_theme);
        themeButton.setOnClickListener(new ThemeOpenClickListener(this));

        LinearLayout voiceButton = rootView.findViewById(R.id.iv_voice_search);
        voiceButton.setOnClickListener(new VoiceSearchClickListener(this));

        LinearLayout googleSearchButton = rootView.findViewById(R.id.iv_google_search);
        googleSearchButton.setOnClickListener(new GoogleSearchClickListener(this));

        LinearLayout iv_home_setting = rootView.findViewById(R.id.iv_home_setting);
        iv_home_setting.setOnClickListener(new MainPageOpenListener(this));


        settingLayout.setOnClickListener(new MainPageOpenAltListener(this));

        languageLayout.setOnClickListener(new LanguageListClickListener(this));

        hotKeysLayout.setOnClickListener(new HotKeysClickListener(this));

        themesLayout.setOnClickListener(new ThemeClickListener(this));

        setImageLayout.setOnClickListener(new PhotoClickListener(this));

        setIconLayout.setOnClickListener(new KeyIconClickListener(this));

        selectedLanguageList = (ListView) rootView.findViewById(R.id.lv_selected_language);

        showMoreImage = rootView.findViewById(R.id.iv_show_more_setting);


        ImageView iv_add_language= rootView.findViewById(R.id.iv_s_add_languages);
        iv_add_language.setOnClickListener(new LanguagesOpenClickListener(this));

        showMoreImage.setOnClickListener(new BackFromSearchClickListener(this));

        // A recreated input view frees the player of the one before it.
        if (keySoundPlayer != null) {
            keySoundPlayer.release();
        }
        keySoundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

        // Nine placeholder entries of one space each, one for each of the nine emoji tabs below.
        // The pager adapter receives this list.
        ArrayList<String> emojis=new ArrayList<>();
        emojis.add(" ");
        emojis.add(" ");
        emojis.add(" ");
        emojis.add(" ");
        emojis.add(" ");
        emojis.add(" ");
        emojis.add(" ");
        emojis.add(" ");
        emojis.add(" ");


        emojiTab1 = rootView.findViewById(R.id.ll_e1);
        emojiTab2 = rootView.findViewById(R.id.ll_e2);
        emojiTab3 = rootView.findViewById(R.id.ll_e3);
        emojiTab4 = rootView.findViewById(R.id.ll_e4);
        emojiTab5 = rootView.findViewById(R.id.ll_e5);
        emojiTab6 =  rootView.findViewById(R.id.ll_e6);
        emojiTab7 =  rootView.findViewById(R.id.ll_e7);
        emojiTab8 =  rootView.findViewById(R.id.ll_e8);
        emojiTab9 =  rootView.findViewById(R.id.ll_e9);

        // One typeface loaded from the app assets is set on all nine tab labels. Each label shows
        // one code point converted by codePointToString.
        Typeface emojiTypeface = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");

        emojiText1 = rootView.findViewById(R.id.tv_e1);
        emojiText1.setTypeface(emojiTypeface);
        emojiText1.setText(codePointToString(128512));

        emojiText2 = rootView.findViewById(R.id.tv_e2);
        emojiText2.setTypeface(emojiTypeface);
        emojiText2.setText(codePointToString(128154));

        emojiText3 = rootView.findViewById(R.id.tv_e3);
        emojiText3.setTypeface(emojiTypeface);
        emojiText3.setText(codePointToString(9996));

        emojiText4 = rootView.findViewById(R.id.tv_e4);
        emojiText4.setTypeface(emojiTypeface);
        emojiText4.setText(codePointToString(128041));

        emojiText5 = rootView.findViewById(R.id.tv_e5);
        emojiText5.setTypeface(emojiTypeface);
        emojiText5.setText(codePointToString(127817));

        emojiText6 = rootView.findViewById(R.id.tv_e6);
        emojiText6.setTypeface(emojiTypeface);
        emojiText6.setText(codePointToString(127968));

        emojiText7 = rootView.findViewById(R.id.tv_e7);
        emojiText7.setTypeface(emojiTypeface);
        emojiText7.setText(codePointToString(127876));

        emojiText8 =  rootView.findViewById(R.id.tv_e8);
        emojiText8.setTypeface(emojiTypeface);
        emojiText8.setText(codePointToString(128092));

        emojiText9 =  rootView.findViewById(R.id.tv_e9);
        emojiText9.setTypeface(emojiTypeface);
        emojiText9.setText(codePointToString(128245));

        // Each tab gets the listener numbered one less than itself, matching the zero-based page
        // positions that highlightTab takes, so tab 1 pairs with position 0.
        emojiTab1.setOnClickListener(new SelectTab0ClickListener(this));
        emojiTab2.setOnClickListener(new SelectTab1ClickListener(this));
        emojiTab3.setOnClickListener(new SelectTab2ClickListener(this));
        emojiTab4.setOnClickListener(new SelectTab3ClickListener(this));
        emojiTab5.setOnClickListener(new SelectTab4ClickListener(this));
        emojiTab6.setOnClickListener(new SelectTab5ClickListener(this));
        emojiTab7.setOnClickListener(new SelectTab6ClickListener(this));
        emojiTab8.setOnClickListener(new SelectTab7ClickListener(this));
        emojiTab9.setOnClickListener(new SelectTab8ClickListener(this));

        emojiAdapter = new EmojiPagerAdapter(this, emojis);
        emojiPager = rootView.findViewById(R.id.pager);
        emojiPager.setAdapter(emojiAdapter);

        // The page change listener is attached only further down, so setting page 0 here triggers
        // no callback and the first tab is highlighted by hand.
        emojiPager.setCurrentItem(0);
        highlightTab(0);

        backgroundImage = rootView.findViewById(R.id.iv_bg_image);
        darkImage = rootView.findViewById(R.id.iv_dark_image);
        // Applies the portrait set of background keys at creation, whatever the orientation.
        // onStartInputView later picks the set that matches the saved orientation.
        updateBackground(prefs.getString("bg_uri", ""), prefs.getInt("theme_bg", 0),prefs.getInt("bg_color", 0));


        // Both transition callbacks are empty, so this listener adds no behaviour.
        backgroundImage.setTransitionListener(new KenBurnsView.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) { }
            @Override
            public void onTransitionEnd(Transition transition) { }
        });

        // Each random pan and zoom lasts 3000 ms and eases in and out.
        backgroundImage.setTransitionGenerator(new RandomTransitionGenerator(3000, new AccelerateDecelerateInterpolator()));
        // restart the Ken Burns animation
        backgroundImage.resume();
        // Keeps the tab highlight in step when the user swipes between pages instead of tapping a
        // tab.
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }
        });

        // The emoji panel is looked up last. onStartInputView hides it, so that method needs this
        // one to have run first.
        emojiPanel =rootView.findViewById(R.id.rel_emoji);
        return rootView;
    }

    /**
     * Colours the tab for the given zero-based page with emoji_selected and the other eight with
     * emoji_unselected; position 3, for example, selects emojiTab4. Positions outside 0 to 8 match
     * no branch and leave every tab as it was. The colours are read again on every call, and all
     * nine tab fields must already be set by onCreateInputView.
     */
    public void highlightTab(int position) {
        int selectedColor = getApplicationContext().getResources().getColor(R.color.emoji_selected);
        int unselectedColor = getApplicationContext().getResources().getColor(R.color.emoji_unselected);

        if (position == 0) {
            emojiTab1.setBackgroundColor(selectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 1) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(selectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 2) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(selectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 3) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(selectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 4) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(selectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 5) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(selectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 6) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(selectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 7) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(selectedColor);
            emojiTab9.setBackgroundColor(unselectedColor);
        }
        if (position == 8) {
            emojiTab1.setBackgroundColor(unselectedColor);
            emojiTab2.setBackgroundColor(unselectedColor);
            emojiTab3.setBackgroundColor(unselectedColor);
            emojiTab4.setBackgroundColor(unselectedColor);
            emojiTab5.setBackgroundColor(unselectedColor);
            emojiTab6.setBackgroundColor(unselectedColor);
            emojiTab7.setBackgroundColor(unselectedColor);
            emojiTab8.setBackgroundColor(unselectedColor);
            emojiTab9.setBackgroundColor(selectedColor);
        }
    }

    /**
     * Runs when a key goes down, before onKey receives the same code. Each layout case turns the
     * key preview off before loadKeyboard swaps the layout, and delete, done and 6001 only turn it
     * off. A digit key also starts the countdown that onRelease checks.
     */
    @Override
    public void onPress(int keyCode) {

        // custom key codes from the keyboard layouts switch between layouts
        switch (keyCode) {

            case 6001:
            case Keyboard.KEYCODE_DONE:
            case Keyboard.KEYCODE_DELETE:

                hidePreview();
                break;

            // The three shift codes set capsState along with the layout: 5011 sets caps lock (2),
            // 5001 sets one capital (1) and 5002 returns to lower case (0). onKey reads this value
            // for letter codes 65 to 90.
            case 5011:
                capsState=2;
                hidePreview();
                loadKeyboard(R.xml.eng_qwert_cap_lock);
                break;

            case 5002:
                capsState=0;
                hidePreview();
                loadKeyboard(R.xml.qwerty);
                break;

            case 5001:
                    capsState=1;
                    hidePreview();
                    loadKeyboard(R.xml.eng_qwerty_captial);
                break;

            // Returns to the saved language layout, the same one onCreateInputView loads, and
            // falls back to qwerty when nothing is saved.
            case 5004:
                    hidePreview();
                    int Lang_id = prefs.getInt("selected_lang_id", R.xml.qwerty);
                    loadKeyboard( Lang_id);
                break;

            // Codes 5003 and 5006 both lead to the first symbol layout.
            case 5003:
                hidePreview();
                loadKeyboard(R.xml.sym_qwerty1);
                break;
            case 5006:
                hidePreview();
                loadKeyboard(R.xml.sym_qwerty1);
                break;


            case 5005:
                hidePreview();
                loadKeyboard(R.xml.sym_qwerty2);
                break;

            // From here on, each code maps to exactly one layout resource and changes nothing
            // besides the layout.
            case 5007:
                hidePreview();
                loadKeyboard(R.xml.hindi_qwerty1);
                break;
            case 5008:
                hidePreview();
                loadKeyboard(R.xml.hindi_qwerty2);
                break;

            case 5009:
                hidePreview();
                loadKeyboard(R.xml.guj_qwerty2);
                break;
            case 5010:
                hidePreview();
                loadKeyboard(R.xml.guj_qwerty1);
                break;
            case 6011:
                hidePreview();
                loadKeyboard(R.xml.hindi2);
                break;
            case 6012:
                hidePreview();
                loadKeyboard(R.xml.hindi1);
                break;
            case 6013:
                hidePreview();
                loadKeyboard(R.xml.gujarati2);
                break;
            case 6014:
                hidePreview();
                loadKeyboard(R.xml.gujarati1);
                break;
            case 6015:
                hidePreview();
                loadKeyboard(R.xml.urdu2);
                break;
            case 6016:
                hidePreview();
                loadKeyboard(R.xml.urdu1);
                break;
            case 6017:
                hidePreview();
                loadKeyboard(R.xml.bulgarian2);
                break;
            case 6018:
                hidePreview();
                loadKeyboard(R.xml.bulgarian1);
                break;
            case 6019:
                hidePreview();
                loadKeyboard(R.xml.georgian2);
                break;
            case 6020:
                hidePreview();
                loadKeyboard(R.xml.georgian1);
                break;
            case 6021:
                hidePreview();
                loadKeyboard(R.xml.greek2);
                break;
            case 6022:
                hidePreview();
                loadKeyboard(R.xml.greek1);
                break;
            case 6023:
                hidePreview();
                loadKeyboard(R.xml.japanese2);
                break;
            case 6024:
                hidePreview();
                loadKeyboard(R.xml.japanese1);
                break;
            case 6025:
                hidePreview();
                loadKeyboard(R.xml.korean2);
                break;
            case 6026:
                hidePreview();
                loadKeyboard(R.xml.korean1);
                break;
            case 6027:
                hidePreview();
                loadKeyboard(R.xml.norwegian2);
                break;
            case 6028:
                hidePreview();
                loadKeyboard(R.xml.norwegian1);
                break;
            case 6029:
                hidePreview();
                loadKeyboard(R.xml.russian2);
                break;
            case 6030:
                hidePreview();
                loadKeyboard(R.xml.russian1);
                break;
            case 6031:
                hidePreview();
                loadKeyboard(R.xml.serbian2);
                break;
            case 6032:
                hidePreview();
                loadKeyboard(R.xml.serbian1);
                break;
            case 6033:
                hidePreview();
                loadKeyboard(R.xml.swedish2);
                break;
            case 6034:
                hidePreview();
                loadKeyboard(R.xml.swedish1);
                break;
            case 6035:
                hidePreview();
                loadKeyboard(R.xml.thai2);
                break;
            case 6036:
                hidePreview();
                loadKeyboard(R.xml.thai1);
                break;
            case 6037:
                hidePreview();
                loadKeyboard(R.xml.turkish2);
                break;
            case 6038:
                hidePreview();
                loadKeyboard(R.xml.turkish1);
                break;
            case 6039:
                hidePreview();
                loadKeyboard(R.xml.ukrainian2);
                break;
            case 6040:
                hidePreview();
                loadKeyboard(R.xml.ukrainian1);
                break;
            case 6041:
                hidePreview();
                loadKeyboard(R.xml.azerty2);
                break;
            case 6042:
                hidePreview();
                loadKeyboard(R.xml.azerty1);
                break;
            case 6043:
                hidePreview();
                loadKeyboard(R.xml.qwertzy2);
                break;
            case 6044:
                hidePreview();
                loadKeyboard(R.xml.qwertzy1);
                break;


            // Any code not listed shows or hides the preview according to the preview preference,
            // which defaults to on, so the preview setting takes effect on the next ordinary key
            // press.
            default:

                if (prefs.getBoolean("preview", true)) {
                    showPreview();
                } else {
                    hidePreview();
                }

                break;

        }

        // digits '0'..'9': a long press inserts the saved hot key text
        if (keyCode >= 48 && keyCode <= 57) {

            // A new timer is created and started on each digit press and stored for onRelease,
            // which commits the text chosen by digitMode and cancels the timer. A later press
            // replaces the stored reference.
            digitTimer = new ImeCountdownTimer(this, 3000, 1000).start();

        }
    }



    /**
     * Handles a key after onPress. It plays the system click for the key type, then applies
     * delete, enter, shift or a typed character, and finally gives vibration and the key sound
     * when their preferences, both on by default, allow. The input connection is fetched again
     * here so each key goes to the editor bound at that moment.
     */
    @Override
    public void onKey(int keyCode, int[] keyCodes) {

        // If turning off the preview throws, for example because no keyboard view exists yet, the
        // whole key is dropped: no text, sound or vibration follows.
        if (keyCode == 6001 ||
                keyCode == Keyboard.KEYCODE_DONE ||
                keyCode == Keyboard.KEYCODE_DELETE) {

            try {
                hidePreview();

            } catch (Exception e) {
                return;
            }
        }

        currentInputConnection = getCurrentInputConnection();

        // The click depends on the code: one sound for delete, one for done and newline, one for
        // space, and the standard click for everything else, including layout switch codes.
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

        switch (keyCode) {

            case Keyboard.KEYCODE_DELETE:

                am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
                break;

            case Keyboard.KEYCODE_DONE:
            case '\n':

                am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
                break;

            case ' ':

                am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                break;

            default:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
                break;
        }

        if (keyCode == Keyboard.KEYCODE_DELETE) {

            hidePreview();

            // Only one char before the cursor is read. An empty or null result, with the cursor at
            // the start of the field or no text to read, deletes nothing.
            CharSequence lastTwo = currentInputConnection.getTextBeforeCursor(1, 0);

            if (!TextUtils.isEmpty(lastTwo)) {

                char firstChar = lastTwo.charAt(0);

                // a left-to-right char that cannot start an identifier is taken as half of a surrogate pair
                if (Character.isUnicodeIdentifierStart(firstChar) || Character.getDirectionality(firstChar) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {

                    currentInputConnection.deleteSurroundingText(1, 0);
                } else {
                    currentInputConnection.deleteSurroundingText(2, 0);
                }
            }
        } else if (keyCode == Keyboard.KEYCODE_DONE) {

            hidePreview();

            int imeOptions = getCurrentInputEditorInfo().imeOptions;

            // IME_MASK_ACTION strips the flag bits so only the action is compared. GO, SEARCH and
            // SEND run the editor's action. Any other action, such as DONE or NEXT, gets a plain
            // ENTER key-down and key-up instead.
            if ((imeOptions & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_GO ||
                    (imeOptions & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEARCH ||
                    (imeOptions & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEND) {

                sendDefaultEditorAction(true);
            } else {
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            }
        } else if (keyCode == Keyboard.KEYCODE_SHIFT) {

            hidePreview();

            // Flipping shiftOn only changes how later letter codes are cased here. Unlike the caps
            // codes in onPress, it loads no other layout.
            shiftOn = !shiftOn;

            keyboard.setShifted(shiftOn);

            keyboardView.invalidateAllKeys();

        } else {

            // The key code is narrowed to a char, so this branch treats each code as one UTF-16
            // unit. With shiftOn set, code 97 becomes 'A'. Because 97 lies outside 65 to 90, the
            // last branch commits it.
            char code = (char) keyCode;

            if (Character.isLetter(code) && shiftOn) {
                code = Character.toUpperCase(code);
            }

            // digits are committed in onRelease
            if (keyCode < 48 || keyCode > 57) {
                // Upper-case codes 65 to 90 follow capsState. At 1, the letter is committed, then
                // the layout drops back to qwerty and capsState to 0, so only one capital is
                // typed. At 2, each letter is committed and the caps layout stays.
                if (keyCode >= 65 && keyCode <= 90) {

                    if (capsState == 1) {
                        currentInputConnection.commitText(String.valueOf(code), 1);
                        loadKeyboard(R.xml.qwerty);
                        capsState = 0;
                    }

                    if (capsState == 2) {
                        currentInputConnection.commitText(String.valueOf(code), 1);
                    }

                } else {
                    currentInputConnection.commitText(String.valueOf(code), 1);
                }
            }
        }

        // The setting is read under the key viberation, spelled as here, and defaults to on. API
        // 26 and later get a one-shot VibrationEffect of 50 ms at default strength; older versions
        // get the plain 50 ms duration call.
        if (prefs.getBoolean("viberation", true)) {

            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(50);
            }
        }

        // Plays the clip created in onCreateInputView, so that method must have run before any key
        // reaches this point.
        if (prefs.getBoolean("sound", true)) {
            keySoundPlayer.start();
        }

    }

    /**
     * Commits the result for a digit key when it is released. Non-digit codes pass straight
     * through, and nothing is committed while digitTimer is still null. After a commit, digitMode
     * goes back to 4 and the timer is cancelled. A null input connection or preference store
     * raises a NullPointerException that is caught here, so the release is silently lost.
     */
    @Override
    public void onRelease(int keyCode) {

        try {

            if (keyCode >= 48 && keyCode <= 57) {

                if (digitTimer != null) {

                    // Codes 48 to 57 map to the preference keys ed0 to ed9, so releasing '3' (code
                    // 51) inserts the text saved as ed3. A key with nothing saved commits an empty
                    // string.
                    if (digitMode <= 1) {
                        if (keyCode == 48)
                            currentInputConnection.commitText(prefs.getString("ed0", ""), 1);
                        if (keyCode == 49)
                            currentInputConnection.commitText(prefs.getString("ed1", ""), 1);
                        if (keyCode == 50)
                            currentInputConnection.commitText(prefs.getString("ed2", ""), 1);
                        if (keyCode == 51)
                            currentInputConnection.commitText(prefs.getString("ed3", ""), 1);
                        if (keyCode == 52)
                            currentInputConnection.commitText(prefs.getString("ed4", ""), 1);
                        if (keyCode == 53)
                            currentInputConnection.commitText(prefs.getString("ed5", ""), 1);
                        if (keyCode == 54)
                            currentInputConnection.commitText(prefs.getString("ed6", ""), 1);
                        if (keyCode == 55)
                            currentInputConnection.commitText(prefs.getString("ed7", ""), 1);
                        if (keyCode == 56)
                            currentInputConnection.commitText(prefs.getString("ed8", ""), 1);
                        if (keyCode == 57)
                            currentInputConnection.commitText(prefs.getString("ed9", ""), 1);
                    }

                    if (digitMode >= 2) {
                        currentInputConnection.commitText(String.valueOf((char) keyCode), 1);
                    }

                    digitMode = 4;
                    digitTimer.cancel();

                }
            }
        } catch (NullPointerException ignored) {
        }
    }


    /**
     * Disables the KeyboardView's pressed-key popup for the following presses, and showPreview
     * turns it back on. Both need the keyboardView set by onCreateInputView.
     */
    public void hidePreview() {
        keyboardView.setPreviewEnabled(false);
    }

    public void showPreview() {
        keyboardView.setPreviewEnabled(true);
    }

    /**
     * Picks one background in priority order. A theme resource id above zero wins, then any
     * non-zero colour, then the saved image URI, and finally the bg2 resource. For example,
     * themeBg 0 and bgcolor 0 with no saved URI leave bg2 as the background. themeBg 0 with a
     * colour set ignores any URI.
     */
    public void updateBackground(String bgUri , int themeBg, int bgcolor) {

        // The background and the picture are cleared first so a previous bg2, color or image does
        // not stay with the new choice.
        backgroundImage.setBackgroundResource(0);
        backgroundImage.setImageDrawable(null);

        // With DiskCacheStrategy.ALL, Glide keeps both the source and the resized copy on disk, so
        // reloading the same URI on each input start can be served from the cache.
        if (themeBg > 0) {

            // theme_bg is passed to Glide's placeholder as it stands.
            Glide.with(getApplicationContext()).load(Uri.parse(bgUri)).placeholder( themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundImage);
            backgroundImage.invalidate();

        } else if (bgcolor != 0){

            backgroundImage.setBackgroundResource(0);
            // The colour is set as the view's background beneath the cleared picture, so it fills
            // the whole view.
            backgroundImage.setBackgroundColor(bgcolor);

        }else {

            // A saved URI is loaded over the bg2 placeholder; with none saved, bg2 is set directly
            // as the background.
            if (!bgUri.equals("")){
                Glide.with(getApplicationContext()).load(Uri.parse(bgUri)).placeholder( R.mipmap.bg2).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundImage);
            } else {
                backgroundImage.setBackgroundResource(  R.mipmap.bg2);
            }
        }
    }



    /**
     * Always makes the overlay visible and treats darkLevel as a percentage, turning it into alpha
     * by dividing by 100. So 40 gives 0.4, and the portrait default of 0 gives an overlay that is
     * visible yet fully transparent.
     */
    public void setDarkOverlay(  int darkLevel) {

        darkImage.setVisibility(View.VISIBLE);
        float alphaValue = darkLevel/100.0f;
        darkImage.setAlpha(alphaValue);

    }

    /**
     * Builds a new Keyboard for the given XML layout, with this service as context, and shows it.
     * Every layout switch in onPress and onKey goes through here.
     */
    public void loadKeyboard( int keyboardId) {

        keyboard = new Keyboard(this, keyboardId);
        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidate();

    }

    /**
     * Reloads the layout saved under selected_lang_id, or qwerty when none is saved, and uses the
     * application context instead of the service.
     */
    public void reloadKeyboard() {

        keyboard = new Keyboard(getApplicationContext(), prefs.getInt("selected_lang_id", R.xml.qwerty));

        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidate();

    }


    /**
     * Text sent by keys that carry a text value is ignored, and so are all four swipe gestures.
     * These bodies exist only to satisfy the listener interface.
     */
    @Override
    public void onText(CharSequence charSequence) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }


    /**
     * Records the new orientation as 0 for portrait or 1 for landscape, then applies the matching
     * set of background keys; the landscape keys end in 2. commit writes synchronously, so a
     * following onStartInputView reads the new orientation at once. Other orientation values
     * change nothing. Any exception is swallowed, for example when prefs is still null because no
     * input view exists yet.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {

        super.onConfigurationChanged(config);

        try {

            if (prefsEditor==null)prefsEditor=prefs.edit();

            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {


                prefsEditor.putInt("orientation", 0);
                prefsEditor.commit();

                updateBackground(prefs.getString("bg_uri", ""),
                        prefs.getInt("theme_bg", 0),
                        prefs.getInt("bg_color", 0));

                setDarkOverlay(prefs.getInt("dark_bg_transparancy", 0));


            } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {


                prefsEditor.putInt("orientation", 1);
                prefsEditor.commit();

                updateBackground(prefs.getString("bg_uri2", ""),
                        prefs.getInt("theme_bg2", 0),
                        prefs.getInt("bg_color2", 0));

                // The landscape overlay defaults to 2, giving alpha 0.02, while the portrait
                // overlay defaults to 0.
                setDarkOverlay(prefs.getInt("dark_bg_transparancy2", 2));


            }

        } catch (Exception e) {
        }
    }

    /**
     * Returns true for every long press, so each one is reported as handled and none goes on to
     * default handling. The left meta key also shows a toast with empty text.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_META_LEFT) {

            Toast.makeText(getApplicationContext(), "" , Toast.LENGTH_SHORT).show();

            return true;

        } else {
            return true;
        }

    }

    /**
     * Runs each time an editor gets the keyboard. It stores the new input connection, clears the
     * three panel flags and shows the letter keys with the message, more-setting and emoji panels
     * hidden, so each field starts on the plain keyboard. It then reloads the saved layout and the
     * background and overlay for the orientation saved by onConfigurationChanged, which is
     * portrait when nothing is saved. A failure in that last part is swallowed, and the panel
     * reset above still stands.
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);


        currentInputConnection = getCurrentInputConnection();

        isMessageListShown = false;
        isDigitLayoutShown = false;
        isMoreSettingShown = false;

        moreSettingLayout.setVisibility(View.GONE);
        keyboardContainer.setVisibility(View.VISIBLE);
        customKbdLayout.setVisibility(View.VISIBLE);
        defaultMsgLayout.setVisibility(View.GONE);
        emojiPanel.setVisibility(View.GONE);

        try {
            int Lang_id = prefs.getInt("selected_lang_id", R.xml.qwerty) ;
            loadKeyboard( Lang_id);
            if (prefs.getInt("orientation",0)==0) {
                updateBackground(prefs.getString("bg_uri", ""),
                        prefs.getInt("theme_bg", 0),
                        prefs.getInt("bg_color", 0));

                setDarkOverlay(prefs.getInt("dark_bg_transparancy", 0));

            } else {

                updateBackground(prefs.getString("bg_uri2", ""),
                        prefs.getInt("theme_bg2", 0),
                        prefs.getInt("bg_color2", 0));

                setDarkOverlay(prefs.getInt("dark_bg_transparancy2", 2));


            }
            refreshKeyboardView();
        } catch (Exception e){
        }


    }

}
