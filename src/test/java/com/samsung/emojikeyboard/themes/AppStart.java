/*
 * Writes the two secure settings first so the splash sees the keyboard as enabled and default,
 * then lets the splash run and reads the intent it recorded, since Robolectric records started
 * activities without launching them. The recorded class is built and made visible, the main looper
 * is drained, and its window is saved. The keyboard is then created as a service, bound to a new
 * field's input connection, measured and laid out by hand, and saved the same way. Native graphics
 * mode is needed for the pictures to hold real pixels.
 */
package com.samsung.emojikeyboard.themes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the app in Robolectric as Android
 * does, with the keyboard enabled and chosen: the launcher intent into SplashActivity, then the
 * screen it opens, then SimpleIME's input view bound to a text field. Saves a picture of each
 * under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // A component id, package then class, used for both the enabled list and the default;
        // AppTest shows that only this pair makes the splash open MainPage.
        String ime = "com.samsung.emojikeyboard.themes/.SimpleIME";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_input_methods", ime);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method", ime);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.samsung.emojikeyboard.themes");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(opened.getWindow().getDecorView(), screen.getSimpleName());

        SimpleIME keyboard = Robolectric.setupService(SimpleIME.class);
        View input = keyboard.onCreateInputView();
        EditText field = new EditText(splash);
        EditorInfo info = new EditorInfo();
        ((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        keyboard.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The input view is in no window, so without this measure and layout it stays 0 by 0; its
        // width is set to exactly the screen's, and its height to whatever the view asks for.
        input.measure(View.MeasureSpec.makeMeasureSpec(input.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        save(input, "SimpleIME");
    }

    private static void save(View view, String name) throws Exception {
        // createBitmap rejects a zero size, so a view that was never laid out still gets a 1 by 1
        // picture instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist there, as
        // it does after a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }
}
