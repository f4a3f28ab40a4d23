/*
 * Drives the theme screens under Robolectric and checks what each tap writes to the shared
 * "photo_keyboard" preferences: a built-in background, a key image, dial and picker colours, and a
 * cropped gallery image. Each test seeds preferences, starts a screen with start() or
 * startPhoto(), acts on its views, then runs the main looper before reading preferences and view
 * state. The Photo tests loop over both pager pages; page 0 uses plain keys and page 1 the same
 * keys ending in "2". Photo's pager exists only after 200 ms of looper time, so the clock is
 * advanced before any fragment is looked up.
 */
package com.samsung.emojikeyboard.themes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.theme.ui.ThemeFragment;
import app.theme.ui.ThemeSettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 (Theme), 6 (Backgroundstore), 7 (Photo settings), 8 (Crop) and 11 (KeyIcon).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * The expected adapter order: item i of the theme list is BGS[i], so position 2 is bg3 and
     * position 3 is bg4.
     */
    private static final int[] BGS = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5,
            R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8, R.mipmap.bg9, R.mipmap.bg10};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests read back what the screens write through this file name with mode 0 (private); a
     * different name would make every assert read only defaults.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("photo_keyboard", 0);

    private static void idle() {
        // Runs the tasks already queued on the paused main looper without moving its clock, so
        // posted clicks and dialog shows finish; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the lifecycle up to resume and visible() attaches the window, so views get
        // laid out with real sizes, which the touch coordinates below depend on.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Photo as MainPage starts it, with its pager set up after the 200 ms delay. */
    private Photo startPhoto() {
        Photo photo = start(Photo.class, new Intent(app, Photo.class));
        // Moves the looper clock forward 200 ms so the delayed pager setup runs; idle() alone
        // would leave it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return photo;
    }

    private static Fragment fragment(Photo photo, int item) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so positions 0 and 1 find the two pages without going through the adapter.
        return photo.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + item);
    }

    @Test
    public void themeListsBackgroundsAndStoresTappedOne() {
        // Seeds a gallery URI, a colour and position 0 so that clearing them and moving the
        // position on the click can be seen.
        prefs.edit().putString("bg_uri", "file:/x").putInt("bg_color", 5).putInt("theme_pos", 0).commit();
        Theme theme = start(Theme.class, new Intent(app, Theme.class));
        ListView list = theme.findViewById(R.id.lv_theme);
        assertEquals(BGS.length, list.getAdapter().getCount());
        for (int i = 0; i < BGS.length; i++) {
            assertEquals(BGS[i], list.getAdapter().getItem(i));
        }
        // The child index equals the adapter position only because the list starts at the top; row
        // 2 is bg3.
        list.getChildAt(2).performClick();
        idle();
        assertEquals(R.mipmap.bg3, prefs.getInt("theme_bg", 0));
        assertEquals(2, prefs.getInt("theme_pos", 0));
        // A null default tells a stored empty string apart from a missing key.
        assertEquals("", prefs.getString("bg_uri", null));
        // The -1 default likewise shows that 0 was written rather than the key being absent.
        assertEquals(0, prefs.getInt("bg_color", -1));
        // The list marks the stored row.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_theme_selected).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_theme_selected).getVisibility());
    }

    @Test
    public void backgroundStoreStoresTappedTheme() {
        prefs.edit().putString("bg_uri", "file:/x").putInt("bg_color", 5).commit();
        Backgroundstore store = start(Backgroundstore.class, new Intent(app, Backgroundstore.class));
        ((RecyclerView) store.findViewById(R.id.rv_theme)).getChildAt(3).performClick();
        // Read with no idle() after the click, so the store has to write inside the click handler;
        // row 3 maps to bg4 and, as in Theme, the URI and colour are cleared.
        assertEquals(R.mipmap.bg4, prefs.getInt("theme_bg", 0));
        assertEquals(3, prefs.getInt("theme_pos", 0));
        assertEquals("", prefs.getString("bg_uri", null));
        assertEquals(0, prefs.getInt("bg_color", -1));
    }

    @Test
    public void keyIconStoresTappedKeyImage() {
        // The keyboard's set-icon shortcut starts it from the application context.
        KeyIcon keyIcon = start(KeyIcon.class, new Intent(app, KeyIcon.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        ((GridView) keyIcon.findViewById(R.id.gv_key_bg)).getChildAt(5).performClick();
        // Grid child 5 is the sixth image, k06, again read back with no idle().
        assertEquals(R.mipmap.k06, prefs.getInt("key_bg", 0));
    }

    @Test
    public void photoTabsSwitchPagesAndRestyle() {
        Photo photo = start(Photo.class, new Intent(app, Photo.class));
        // Right after start the pager field is still null; it is filled only by the 200 ms delayed
        // task.
        assertNull(photo.pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Two pages, matched below by fragment type at positions 0 and 1.
        assertEquals(2, photo.pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.loutall).getVisibility());
        assertTrue(fragment(photo, 0) instanceof ThemeSettingsFragment);
        assertTrue(fragment(photo, 1) instanceof ThemeFragment);

        // rel_land selects page 1 and rel_port page 0, the same index order assertTabs uses.
        photo.findViewById(R.id.rel_land).performClick();
        frame(photo);
        assertEquals(1, photo.pager.getCurrentItem());
        assertTabs(photo, 1);
        photo.findViewById(R.id.rel_port).performClick();
        frame(photo);
        assertEquals(0, photo.pager.getCurrentItem());
        assertTabs(photo, 0);
    }

    /** Robolectric draws no frames: lets the pager's scroll run out, then draws one. */
    private static void frame(Activity activity) {
        // Advances the clock so the pager's scroll animation and any delayed restyling run to
        // their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        // Drawing the decor view into an offscreen bitmap of its size gives the one draw pass that
        // otherwise never happens; the decor must already be laid out, since createBitmap throws
        // on a zero size.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void assertTabs(Photo photo, int selected) {
        // Parallel arrays indexed by page: entry 0 belongs to page 0 and entry 1 to page 1.
        int[] tabs = {R.id.rel_port, R.id.rel_land};
        int[] titles = {R.id.t1, R.id.tv2};
        int[] lines = {R.id.iv1, R.id.iv2};
        for (int i = 0; i < 2; i++) {
            boolean on = i == selected;
            // Selected tab: white title, visible underline, primary background; the other tab:
            // black title, underline gone, tile background.
            assertEquals(on ? Color.WHITE : Color.BLACK, ((TextView) photo.findViewById(titles[i])).getCurrentTextColor());
            assertEquals(on ? View.VISIBLE : View.GONE, photo.findViewById(lines[i]).getVisibility());
            // The tab background has to be a GradientDrawable or the cast fails.
            assertEquals(photo.getResources().getColor(on ? R.color.primary : R.color.tile),
                    ((GradientDrawable) photo.findViewById(tabs[i]).getBackground()).getColor().getDefaultColor());
        }
    }

    /** Touches the colour picker's outer red dot (ring 12 of 12, hue 0). */
    private static void pickRed() {
        idle();
        // Takes the dialog opened by the last click; the idle() before it lets the show be
        // processed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The picker view is expected as the first child of the dialog's custom frame.
        View wheel = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // A point on the horizontal centre line, right of centre, at 12/26 of the smaller side:
        // for a 520-pixel square wheel, x = 260 + 240 = 500.
        float x = wheel.getWidth() / 2f + 12 * Math.min(wheel.getWidth(), wheel.getHeight()) / 26f;
        // Only a down event is sent; the callers' asserts need the pick to take effect on it
        // alone.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, wheel.getHeight() / 2f, 0));
        idle();
    }

    @Test
    public void photoPagesStoreDialColoursAndPicksPerOrientation() {
        Photo photo = startPhoto();
        for (int item = 0; item < 2; item++) {
            // Key suffix for this page: "" for page 0 and "2" for page 1.
            String s = item == 0 ? "" : "2";
            View page = fragment(photo, item).getView();
            // Seeds a theme image and a gallery URI so the colour pick below has something to
            // clear.
            prefs.edit().putInt("theme_bg" + s, R.mipmap.bg2).putString("bg_uri" + s, "file:/x").commit();

            // The dark-overlay dial turned by touch to its bottom: 50.
            View dial = page.findViewById(R.id.sb_dark_bg);
            float cx = dial.getWidth() / 2f;
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, dial.getHeight() / 2f + 20, 0));
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx, dial.getHeight() / 2f + 20, 0));
            // The preview alpha is the stored value over 100: 50 gives 0.5.
            assertEquals(50, prefs.getInt("dark_bg_transparancy" + s, 0));
            assertEquals(0.5f, page.findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 0.001f);

            page.findViewById(R.id.iv_bg_color).performClick();
            pickRed();
            assertEquals(Color.RED, prefs.getInt("bg_color" + s, 0));
            // A colour pick clears the theme image to 0 and the URI to "", so only one background
            // source stays set.
            assertEquals(0, prefs.getInt("theme_bg" + s, -1));
            assertEquals("", prefs.getString("bg_uri" + s, null));
            // The swatch and the keyboard preview must each carry the plain colour as a
            // ColorDrawable.
            assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.keycolorshown).getBackground()).getColor());
            assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.iv_kbd_bg).getBackground()).getColor());

            page.findViewById(R.id.iv_key_color).performClick();
            pickRed();
            // The key colour goes to text_color and also recolours the sample key's text.
            assertEquals(Color.RED, prefs.getInt("text_color" + s, 0));
            assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.fntcolor).getBackground()).getColor());
            assertEquals(Color.RED, ((TextView) page.findViewById(R.id.tv_k1)).getCurrentTextColor());

            // Built-in thumbnail 5 (bg5) replaces the colour.
            ((ViewGroup) ((ViewGroup) page.findViewById(R.id.ll_horizontal_view)).getChildAt(4)).getChildAt(0).performClick();
            assertEquals(R.mipmap.bg5, prefs.getInt("theme_bg" + s, 0));
            // Child 4 is the fifth thumbnail; picking it sets its position and zeroes the red
            // background colour stored above.
            assertEquals(4, prefs.getInt("theme_pos" + s, 0));
            assertEquals(0, prefs.getInt("bg_color" + s, -1));

            // The key image dialog: item 7 is k08.
            page.findViewById(R.id.iv_key_icon).performClick();
            idle();
            GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_key_bg);
            // performItemClick calls the grid's item listener directly with position and id 7, the
            // eighth image.
            grid.performItemClick(grid.getChildAt(7), 7, 7);
            assertEquals(R.mipmap.k08, prefs.getInt("key_bg" + s, 0));
            // Picking an image also closes the dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void galleryImageIsCroppedAndStoredPerOrientation() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40x40 PNG written by ImageIO, so decoding in Crop gets valid bytes.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://gallery/1");
        // The supplier builds a new stream for each open, so the image can be read more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        // With this flag set, the click below is expected to open the picker straight away.
        prefs.edit().putBoolean("first_time_permission", true).commit();
        Photo photo = startPhoto();
        for (int item = 0; item < 2; item++) {
            String s = item == 0 ? "" : "2";
            prefs.edit().putInt("theme_bg" + s, R.mipmap.bg2).putInt("bg_color" + s, 5).commit();
            fragment(photo, item).getView().findViewById(R.id.iv_change_image).performClick();
            // The click is expected to start a GET_CONTENT picker, captured here.
            Intent pick = shadowOf(photo).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // Hands the picked URI back as the picker's result; Photo then starts Crop, whose
            // intent is taken next.
            shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            Intent cropIntent = shadowOf(photo).getNextStartedActivity();

            // Crop is built from the exact intent Photo made, not a fresh one.
            Crop crop = start(Crop.class, cropIntent);
            // The crop is twice as wide as it is high, whatever the square source.
            assertEquals(2 * crop.croppedBitmap.getHeight(), crop.croppedBitmap.getWidth());
            crop.findViewById(R.id.btn_save).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
            assertTrue(crop.isFinishing());
            // Saving leaves the written file's URI in the static Photo.backgroundUri, and that
            // field is what carries it to Photo.
            Uri saved = Photo.backgroundUri;
            File file = new File(saved.getPath());
            assertTrue(file.isFile());
            // The file lies directly in a folder named after app_name under external storage.
            assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), file.getParentFile());

            // Returns Crop's OK result to Photo with no data; the URI reaches Photo only through
            // the static field.
            shadowOf(photo).receiveResult(cropIntent, Activity.RESULT_OK, null);
            idle();
            assertEquals(saved.toString(), prefs.getString("bg_uri" + s, ""));
            assertEquals(0, prefs.getInt("theme_bg" + s, -1));
            assertEquals(0, prefs.getInt("bg_color" + s, -1));
            // The static field is empty again afterwards, so the next page's round cannot pick up
            // this URI.
            assertNull(Photo.backgroundUri);
        }
    }

    @Test
    public void cropWithoutReadableImageEndsWithoutResult() throws Exception {
        // As on Android, bytes that are no image decode to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A content URI whose bytes are plain text.
        Uri text = Uri.parse("content://gallery/2");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(text, () -> new ByteArrayInputStream("not an image".getBytes()));
        // Two failure paths: bytes that decode to null, and a file path that does not exist.
        for (Uri uri : new Uri[]{text, Uri.fromFile(new File("/missing.png"))}) {
            // Crop takes its source from the static Photo.photoUri, not from its intent.
            Photo.photoUri = uri;
            // No visible() or idle(): the activity is expected to finish during setup itself.
            Crop crop = Robolectric.buildActivity(Crop.class, new Intent(app, Crop.class)).setup().get();
            assertTrue(crop.isFinishing());
            // RESULT_CANCELED is also an activity's default result, so this shows that no OK
            // result was set.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        }
    }
}
