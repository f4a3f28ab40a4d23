/*
 * Builds a preview of the keyboard theme and lets the user change its background, key image, text
 * color and dark overlay. onCreateView loads the layout, fills the resource lists and demo key
 * rows, opens the photo_keyboard prefs, and attaches a listener object to each control. Those
 * listeners write choices through the shared editor field and then call refreshTheme, which
 * rereads every setting from prefs and repaints the preview. The gallery pick and crop screens
 * report back through onActivityResult, which stores the cropped background and repaints. Fields
 * are public because the listener classes in the package read and write them directly.
 */
package app.theme.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.keyboard.adapters.KeyboardDemoAdapter;

import com.samsung.emojikeyboard.themes.Crop;
import com.samsung.emojikeyboard.themes.Photo;
import com.samsung.emojikeyboard.themes.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Silences Android lint's WrongConstant check for every member of this class.
 */
@SuppressLint("WrongConstant")
public class ThemeSettingsFragment extends Fragment {
    /**
     * Key image drawable ids, rebuilt by onCreateView as k01 to k09 followed by k1 to k60, 69
     * entries in that order.
     */
    public ArrayList<Integer> keyBgColorIds;
    /**
     * Swatch for the saved text_color, white when none is stored. TextColorPickedListener repaints
     * it after a pick.
     */
    public ImageView fontColorPreview;
    /**
     * The seven key views share one image: refreshTheme sets each to the key_bg drawable or to
     * key_b1.
     */
    public ImageView key1Image;
    public ImageView key2Image;
    public ImageView key3Image;
    public ImageView key4Image;
    public ImageView key5Image;
    public ImageView key6Image;
    public ImageView key7Image;
    /**
     * Swatch for bg_color, white when none is stored. BgColorPickedListener repaints it with each
     * picked color.
     */
    public ImageView keyColorPreview;
    /**
     * One adapter per demo key row, kept as fields so refreshTheme can call notifyDataSetChanged
     * on all four after a change.
     */
    public KeyboardDemoAdapter numAdapter;
    public KeyboardDemoAdapter asdfAdapter;
    public KeyboardDemoAdapter qwertyAdapter;
    /**
     * Shows the same theme image or photo as keyboardBgImage, but refreshTheme never gives it the
     * solid color or the default bg1.
     */
    public ImageView customBgImage;
    /**
     * Main preview background. refreshTheme paints it from theme_bg, bg_color or bg_uri, in that
     * order of precedence.
     */
    public ImageView keyboardBgImage;
    /**
     * Editor shared with BgColorPickedListener, TextColorPickedListener and DarkBgSeekListener,
     * which each commit their puts at once.
     */
    public SharedPreferences.Editor editor;
    /**
     * Activity-based inflater used for the background tiles, separate from the inflater handed to
     * onCreateView.
     */
    public LayoutInflater inflater;
    public LinearLayout bgColorButton;
    public LinearLayout keyIconButton;
    public CardView changeImageButton;
    public LinearLayout keyColorButton;
    public GridView numGrid;
    public GridView qwertyGrid;
    public GridView asdfGrid;
    /**
     * Dark layer on the preview whose alpha is dark_bg_transparancy divided by 100.
     */
    public ImageView darkBgOverlay;
    /**
     * The photo_keyboard prefs file, from which refreshTheme reads every preview setting.
     */
    public SharedPreferences prefs;
    public KeyboardDemoAdapter zxcAdapter;
    public TextView keyLabel1;
    public TextView keyLabel2;
    public TextView keyLabel3;
    /**
     * Dial that sets the overlay strength. DarkBgSeekListener saves each change.
     */
    public Croller darkBgSeekBar;
    public GridView zxcGrid;
    /**
     * Letter lists for the demo rows. They are created once per fragment object, so onCreateView
     * clears them before refilling.
     */
    public ArrayList<String> asdfLetters = new ArrayList<>();
    public ArrayList<String> numLetters = new ArrayList<>();
    public ArrayList<String> qwertyLetters = new ArrayList<>();
    /**
     * Background tile drawable ids, bg1 to bg10. Index i also becomes tile i's view id.
     */
    public ArrayList<Integer> bgColorIds = new ArrayList<>();
    public ArrayList<String> zxcLetters = new ArrayList<>();

    // Applies the saved text color, key image and background to the preview
    public void refreshTheme() {
        // A stored 0 means no text color was chosen, and the labels then use white. A picked color
        // of exactly 0 therefore also shows white.
        int textColor = this.prefs.getInt("text_color", 0);
        int defaultTextColor = Color.WHITE;
        if (textColor == 0) {
            this.keyLabel1.setTextColor(defaultTextColor);
            this.keyLabel2.setTextColor(defaultTextColor);
            this.keyLabel3.setTextColor(defaultTextColor);
        } else {
            this.keyLabel1.setTextColor(this.prefs.getInt("text_color", 0));
            this.keyLabel2.setTextColor(this.prefs.getInt("text_color", 0));
            this.keyLabel3.setTextColor(this.prefs.getInt("text_color", 0));
        }
        // Key backgrounds are cleared so only the image drawable set next shows on each key.
        this.key1Image.setBackgroundResource(0);
        this.key2Image.setBackgroundResource(0);
        this.key3Image.setBackgroundResource(0);
        this.key4Image.setBackgroundResource(0);
        this.key5Image.setBackgroundResource(0);
        this.key6Image.setBackgroundResource(0);
        this.key7Image.setBackgroundResource(0);
        // key_bg is read as a drawable resource id. A value of 0 means none is saved, so key_b1 is
        // shown on all seven keys.
        if (this.prefs.getInt("key_bg", 0) == 0) {
            this.key1Image.setImageResource(R.drawable.key_b1);
            this.key2Image.setImageResource(R.drawable.key_b1);
            this.key3Image.setImageResource(R.drawable.key_b1);
            this.key4Image.setImageResource(R.drawable.key_b1);
            this.key5Image.setImageResource(R.drawable.key_b1);
            this.key6Image.setImageResource(R.drawable.key_b1);
            this.key7Image.setImageResource(R.drawable.key_b1);
        } else {
            this.key1Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key2Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key3Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key4Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key5Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key6Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key7Image.setImageResource(this.prefs.getInt("key_bg", 0));
        }
        // Background precedence, first match wins: theme_bg above 0, then a nonzero bg_color, then
        // the default bg1 when bg_uri is empty, else the photo at bg_uri. For example, theme_bg 0,
        // bg_color 0 and an empty bg_uri give bg1.
        String bgUri = this.prefs.getString("bg_uri", "");
        int themeBg = this.prefs.getInt("theme_bg", 0);
        int bgColor = this.prefs.getInt("bg_color", 0);
        // Both background views lose any image and background first, so the branch below paints a
        // clear view and an earlier choice cannot show through.
        this.keyboardBgImage.setImageResource(0);
        this.keyboardBgImage.setBackgroundResource(0);
        this.customBgImage.setImageResource(0);
        this.customBgImage.setBackgroundResource(0);
        if (themeBg > 0) {
            // The theme drawable id is Glide's placeholder while the bg_uri image loads. Both
            // views get the same request, and DiskCacheStrategy.ALL caches both the source data
            // and the decoded data.
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            this.keyboardBgImage.invalidate();
        } else if (bgColor != 0) {
            this.keyboardBgImage.setBackgroundColor(bgColor);
        } else if (bgUri.equals("")) {
            this.keyboardBgImage.setBackgroundResource(R.mipmap.bg1);
        } else {
            this.keyboardBgImage.setImageResource(0);
            this.keyboardBgImage.setBackgroundResource(0);
            // For a saved photo, Glide loads bg_uri into both views with bg1 as the placeholder
            // until the photo is ready.
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            this.keyboardBgImage.invalidate();
        }
        // Opacity is the saved percentage over 100, so a stored 25 gives alpha 0.25f and 0 leaves
        // the overlay invisible.
        this.darkBgOverlay.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy", 0)) / 100.0f);
        // notifyDataSetChanged makes each demo GridView ask its adapter for the key views again.
        this.numAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        // Private prefs file photo_keyboard. prefs and editor are stored in fields so refreshTheme
        // and the listeners share them.
        this.prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        // A new list is made on each view creation, so repeated onCreateView calls never duplicate
        // the 69 key ids.
        this.keyBgColorIds = new ArrayList<>();
        this.keyBgColorIds.clear();
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k01));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k02));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k03));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k04));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k05));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k06));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k07));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k08));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k09));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k1));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k2));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k3));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k4));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k5));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k6));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k7));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k8));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k9));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k10));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k11));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k12));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k13));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k14));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k15));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k16));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k17));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k18));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k19));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k20));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k21));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k22));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k23));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k24));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k25));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k26));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k27));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k28));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k29));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k30));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k31));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k32));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k33));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k34));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k35));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k36));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k37));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k38));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k39));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k40));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k41));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k42));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k43));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k44));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k45));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k46));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k47));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k48));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k49));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k50));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k51));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k52));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k53));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k54));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k55));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k56));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k57));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k58));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k59));
        this.keyBgColorIds.add(Integer.valueOf(R.mipmap.k60));
        // bgColorIds is created with the fragment, not here, so clear() keeps a recreated view
        // from growing it past ten entries.
        this.bgColorIds.clear();
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg1));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg2));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg3));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg4));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg5));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg6));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg7));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg8));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg9));
        this.bgColorIds.add(Integer.valueOf(R.mipmap.bg10));
        // Builds one tile per background, in order. Tile i shows bgColorIds[i], carries i as its
        // view id and gets a ThemeItemClickListener bound to this fragment.
        LinearLayout horizontalListView = (LinearLayout) rootView.findViewById(R.id.ll_horizontal_view);
        for (int i = 0; i < this.bgColorIds.size(); i++) {
            // Inflated with a null root, so the item layout's root params are dropped and the row
            // applies its own defaults when addView runs.
            View inflate = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.hor_image_item);
            imageView.setId(i);
            imageView.setImageResource(bgColorIds.get(i));
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new ThemeItemClickListener(this));
            horizontalListView.addView(inflate);
        }
        this.numGrid = (GridView) rootView.findViewById(R.id.grid_num);
        this.qwertyGrid = (GridView) rootView.findViewById(R.id.grid_qwer);
        this.asdfGrid = (GridView) rootView.findViewById(R.id.grid_asdf);
        this.zxcGrid = (GridView) rootView.findViewById(R.id.grid_zxc);
        // Seven key images and three labels form the small key sample that refreshTheme restyles.
        this.key1Image = (ImageView) rootView.findViewById(R.id.iv_k1);
        this.key2Image = (ImageView) rootView.findViewById(R.id.iv_k2);
        this.key3Image = (ImageView) rootView.findViewById(R.id.iv_k3);
        this.key4Image = (ImageView) rootView.findViewById(R.id.iv_k4);
        this.key5Image = (ImageView) rootView.findViewById(R.id.iv_k5);
        this.key6Image = (ImageView) rootView.findViewById(R.id.iv_k6);
        this.key7Image = (ImageView) rootView.findViewById(R.id.iv_k7);
        this.keyLabel1 = (TextView) rootView.findViewById(R.id.tv_k1);
        this.keyLabel2 = (TextView) rootView.findViewById(R.id.tv_k2);
        this.keyLabel3 = (TextView) rootView.findViewById(R.id.tv_k3);
        this.keyColorPreview = (ImageView) rootView.findViewById(R.id.keycolorshown);
        this.fontColorPreview = (ImageView) rootView.findViewById(R.id.fntcolor);
        // keyColorPreview shows the saved bg_color, or white when none is stored.
        if (this.prefs.getInt("bg_color", 0) == 0) {
            this.keyColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            this.keyColorPreview.setBackgroundColor(this.prefs.getInt("bg_color", 0));
        }
        // Same white fallback for the text color swatch when text_color is 0.
        if (this.prefs.getInt("text_color", 0) == 0) {
            this.fontColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            this.fontColorPreview.setBackgroundColor(this.prefs.getInt("text_color", 0));
        }
        // keyboardBgImage and customBgImage both show background choices, and darkBgOverlay
        // carries the dimming alpha.
        this.keyboardBgImage = (ImageView) rootView.findViewById(R.id.iv_kbd_bg);
        this.customBgImage = (ImageView) rootView.findViewById(R.id.customizebg);
        this.darkBgOverlay = (ImageView) rootView.findViewById(R.id.iv_kbd_dark_bg);
        // Each row list is a long-lived field, so it is cleared before its keys are added again.
        // The four rows hold 10, 10, 8 and 7 keys.
        this.numLetters.clear();
        this.numLetters.add("1");
        this.numLetters.add("2");
        this.numLetters.add("3");
        this.numLetters.add("4");
        this.numLetters.add("5");
        this.numLetters.add("6");
        this.numLetters.add("7");
        this.numLetters.add("8");
        this.numLetters.add("9");
        this.numLetters.add("0");
        this.qwertyLetters.clear();
        this.qwertyLetters.add("q");
        this.qwertyLetters.add("w");
        this.qwertyLetters.add("e");
        this.qwertyLetters.add("r");
        this.qwertyLetters.add("t");
        this.qwertyLetters.add("y");
        this.qwertyLetters.add("u");
        this.qwertyLetters.add("i");
        this.qwertyLetters.add("o");
        this.qwertyLetters.add("p");
        this.asdfLetters.clear();
        this.asdfLetters.add("s");
        this.asdfLetters.add("d");
        this.asdfLetters.add("f");
        this.asdfLetters.add("g");
        this.asdfLetters.add("h");
        this.asdfLetters.add("j");
        this.asdfLetters.add("k");
        this.asdfLetters.add("l");
        this.zxcLetters.clear();
        this.zxcLetters.add("z");
        this.zxcLetters.add("x");
        this.zxcLetters.add("c");
        this.zxcLetters.add("v");
        this.zxcLetters.add("b");
        this.zxcLetters.add("n");
        this.zxcLetters.add("m");
        // Each adapter wraps the activity and one row list and is set on its grid. The four fields
        // let refreshTheme notify them later.
        this.numAdapter = new KeyboardDemoAdapter(getActivity(), this.numLetters);
        this.numGrid.setAdapter(this.numAdapter);
        this.qwertyAdapter = new KeyboardDemoAdapter(getActivity(), this.qwertyLetters);
        this.qwertyGrid.setAdapter(this.qwertyAdapter);
        this.asdfAdapter = new KeyboardDemoAdapter(getActivity(), this.asdfLetters);
        this.asdfGrid.setAdapter(this.asdfAdapter);
        this.zxcAdapter = new KeyboardDemoAdapter(getActivity(), this.zxcLetters);
        this.zxcGrid.setAdapter(this.zxcAdapter);
        // Control lookups. Each control gets a listener object holding this fragment, so its
        // handler can reach prefs, editor and the preview views.
        this.bgColorButton = (LinearLayout) rootView.findViewById(R.id.iv_bg_color);
        this.keyIconButton = (LinearLayout) rootView.findViewById(R.id.iv_key_icon);
        this.keyColorButton = (LinearLayout) rootView.findViewById(R.id.iv_key_color);
        this.changeImageButton = (CardView) rootView.findViewById(R.id.iv_change_image);
        this.darkBgSeekBar = (Croller) rootView.findViewById(R.id.sb_dark_bg);
        // Dial and overlay are restored from the same saved percentage before DarkBgSeekListener
        // is attached, so setProgress here cannot trigger a save.
        this.darkBgOverlay.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy", 0)) / 100.0f);
        this.darkBgSeekBar.setProgress(this.prefs.getInt("dark_bg_transparancy", 0));
        this.darkBgSeekBar.setLabel("");
        this.bgColorButton.setOnClickListener(new BgColorPickerListener(this));

        this.keyIconButton.setOnClickListener(new BackgroundPickClickListener(this));
        this.keyColorButton.setOnClickListener(new KeyColorClickListener(this));
        // The gallery button starts the pick flow, which returns to onActivityResult with request
        // code 1.
        this.changeImageButton.setOnClickListener(new GalleryPickClickListener(this));
        NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.scrollview);
        this.darkBgSeekBar.setOnCrollerChangeListener(new DarkBgSeekListener(this));
        // refreshTheme runs last because it touches every view and adapter assigned above. Any
        // earlier call would dereference null fields.
        refreshTheme();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1: image picked from the gallery, passed on to cropping
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A successful result with no intent carries no image, so nothing is sent to cropping.
            if (intent == null) {
                return;
            }
            // The picked URI is kept in the static Photo.photoUri before Crop is started under
            // request code 2. Both statics are reset once request 2 is handled.
            Photo.photoUri = intent.getData();
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        // Request 2: cropped image becomes the keyboard background
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The previews show Photo.photoUri, but the saved value comes from
            // Photo.backgroundUri, which must not be null here or toString throws a
            // NullPointerException.
            this.keyboardBgImage.setImageURI(Photo.photoUri);
            this.customBgImage.setImageURI(Photo.photoUri);
            this.editor.putString("bg_uri", Photo.backgroundUri.toString());
            // Zeroing theme_bg and bg_color lets refreshTheme's precedence reach the bg_uri
            // branch. A leftover theme or color would otherwise hide the photo.
            this.editor.putInt("theme_bg", 0);
            this.editor.putInt("bg_color", 0);
            // Committed before the statics are cleared and before refreshTheme, which reads bg_uri
            // back from prefs.
            this.editor.commit();
            Photo.backgroundUri = null;
            Photo.photoUri = null;
            // refreshTheme then reloads bg_uri through Glide, replacing the content set directly
            // by setImageURI with the saved background.
            refreshTheme();
        }
    }
}
