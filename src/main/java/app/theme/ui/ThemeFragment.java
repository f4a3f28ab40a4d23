/*
 * Builds the preview and the controls for the second keyboard's theme and keeps the preview in
 * step with the stored preferences. onCreateView fills the preset icon and background id lists and
 * inflates one thumbnail per background. It binds the demo key grids and the color, icon, image
 * and transparency controls to listener objects built with this fragment, then calls
 * applyThemeSettings. applyThemeSettings reads the text color, key image, background and darkening
 * values from prefs and redraws the preview. onActivityResult chains an image pick into a crop and
 * saves the cropped image as the background.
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

import app.keyboard.adapters.SecondKeyboardDemoAdapter;

import com.samsung.emojikeyboard.themes.Crop;
import com.samsung.emojikeyboard.themes.Photo;
import com.samsung.emojikeyboard.themes.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
// Theme settings for the second keyboard, stored under the "2" preference keys
public class ThemeFragment extends Fragment
{
    /**
     * kbdBgImage is the preview background, customBgImage receives the same image loads, and
     * darkBgImage is an overlay whose alpha follows the stored transparency.
     */
    public ImageView kbdBgImage, darkBgImage, customBgImage;
    public TextView  keyLabel1, keyLabel2, keyLabel3;
    public ImageView key1Image, key2Image, key3Image, key4Image, key5Image, key6Image, key7Image;
    /**
     * One grid of demo keys per keyboard row, each fed by the matching adapter and key list below.
     */
    public GridView  numGrid, qwerGrid, asdfGrid, zxcGrid;
    public CardView  changeImageCard;

    public Croller darkBgCroller;
    
    public ImageView keyColorView, fontColorView;
    
    public LinearLayout bgColorLayout, keyIconLayout, keyColorLayout;

    public SecondKeyboardDemoAdapter numAdapter, qwerAdapter, asdfAdapter, zxcAdapter;
    public ArrayList<String>         numKeys, asdfKeys, qwerKeys, zxcKeys;
    /**
     * bgIds is created in the constructor but keyIconIds only in onCreateView, so keyIconIds is
     * null until the view has been created.
     */
    public ArrayList<Integer>        bgIds, keyIconIds;
    public LayoutInflater            layoutInflater;
    /**
     * prefs and editor are set in onCreateView from the "photo_keyboard" file; applyThemeSettings
     * and onActivityResult use them, so neither works before the view exists.
     */
    public SharedPreferences         prefs;
    public SharedPreferences.Editor  editor;

    /**
     * The constructor only allocates the lists. onCreateView clears each one before refilling it,
     * so recreating the view does not duplicate entries.
     */
    public ThemeFragment()
    {
        asdfKeys = new ArrayList<>();
        numKeys = new ArrayList<>();
        qwerKeys = new ArrayList<>();
        bgIds = new ArrayList<>();
        zxcKeys = new ArrayList<>();
    }

    /**
     * Needs every view field and all four adapters assigned by onCreateView; called before that,
     * it fails with a NullPointerException.
     */
    public void applyThemeSettings()
    {
        // A stored text color of 0 counts as unset and falls back to white, so a color value of
        // exactly 0 can never be applied to the labels.
        if (prefs.getInt("text_color2", 0) == 0)
        {
            keyLabel1.setTextColor(Color.WHITE);
            keyLabel2.setTextColor(Color.WHITE);
            keyLabel3.setTextColor(Color.WHITE);
        }
        else
        {
            keyLabel1.setTextColor(prefs.getInt("text_color2", 0));
            keyLabel2.setTextColor(prefs.getInt("text_color2", 0));
            keyLabel3.setTextColor(prefs.getInt("text_color2", 0));
        }

        // Background resources are removed first, so each sample key shows only the image set
        // below.
        key1Image.setBackgroundResource(0);
        key2Image.setBackgroundResource(0);
        key3Image.setBackgroundResource(0);
        key4Image.setBackgroundResource(0);
        key5Image.setBackgroundResource(0);
        key6Image.setBackgroundResource(0);
        key7Image.setBackgroundResource(0);
        // key_bg2 holds a drawable id; 0 (unset) puts key_b1 on all seven sample keys.
        if (prefs.getInt("key_bg2", 0) == 0)
        {
            key1Image.setImageResource(R.drawable.key_b1);
            key2Image.setImageResource(R.drawable.key_b1);
            key3Image.setImageResource(R.drawable.key_b1);
            key4Image.setImageResource(R.drawable.key_b1);
            key5Image.setImageResource(R.drawable.key_b1);
            key6Image.setImageResource(R.drawable.key_b1);
            key7Image.setImageResource(R.drawable.key_b1);
        }
        else
        {
            key1Image.setImageResource(prefs.getInt("key_bg2", 0));
            key2Image.setImageResource(prefs.getInt("key_bg2", 0));
            key3Image.setImageResource(prefs.getInt("key_bg2", 0));
            key4Image.setImageResource(prefs.getInt("key_bg2", 0));
            key5Image.setImageResource(prefs.getInt("key_bg2", 0));
            key6Image.setImageResource(prefs.getInt("key_bg2", 0));
            key7Image.setImageResource(prefs.getInt("key_bg2", 0));
        }

        String bgUri = prefs.getString("bg_uri2", "");
        int bgId = prefs.getInt("theme_bg2", 0);
        int bgColor = prefs.getInt("bg_color2", 0);

        kbdBgImage.setImageResource(0);
        kbdBgImage.setBackgroundResource(0);
        customBgImage.setImageResource(0);
        customBgImage.setBackgroundResource(0);

        // Precedence is: a preset id (theme_bg2 > 0) wins, then a solid color (bg_color2
        // non-zero), then bg1 when bg_uri2 holds no text, and otherwise the stored image URI. For
        // a preset, the preset id is the placeholder Glide shows while the URI load is pending.
        if (bgId > 0)
        {
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(bgId).diskCacheStrategy(DiskCacheStrategy.ALL).into(kbdBgImage);
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(bgId).diskCacheStrategy(DiskCacheStrategy.ALL).into(customBgImage);
            // Only kbdBgImage is invalidated. In the color branch below, only kbdBgImage gets the
            // color, and customBgImage stays cleared.
            kbdBgImage.invalidate();
        }
        else
           if (bgColor != 0)
            kbdBgImage.setBackgroundColor(bgColor);
        else if (bgUri.equals(""))
            kbdBgImage.setBackgroundResource(R.mipmap.bg1);
        else
        {
            kbdBgImage.setImageResource(0);
            kbdBgImage.setBackgroundResource(0);

            // DiskCacheStrategy.ALL caches both the source and the transformed data, so the second
            // load of the same URI into customBgImage can reuse what the first fetched.
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(kbdBgImage);
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(customBgImage);
            kbdBgImage.invalidate();
        }
        // The transparency is stored as a whole-number percentage. For example, 40 becomes 40f /
        // 100 = 0.4 alpha. The cast comes before the division; without it, 40 / 100 would be
        // integer 0.
        darkBgImage.setAlpha((float)prefs.getInt("dark_bg_transparancy2", 0) / 100);
        // All four adapters are notified so the grids rebuild their key views after the settings
        // change.
        numAdapter.notifyDataSetChanged();
        qwerAdapter.notifyDataSetChanged();
        asdfAdapter.notifyDataSetChanged();
        zxcAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_fragment_portrait, container, false); 
        layoutInflater = LayoutInflater.from(getActivity());

        prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // One editor is created here and reused by every write path; each path ends with commit().
        editor = prefs.edit();

        // keyIconIds receives 69 ids in this order: k01 to k09, then k1 to k60.
        keyIconIds = new ArrayList<>();
        keyIconIds.clear();
        keyIconIds.add(R.mipmap.k01);
        keyIconIds.add(R.mipmap.k02);
        keyIconIds.add(R.mipmap.k03);
        keyIconIds.add(R.mipmap.k04);
        keyIconIds.add(R.mipmap.k05);
        keyIconIds.add(R.mipmap.k06);
        keyIconIds.add(R.mipmap.k07);
        keyIconIds.add(R.mipmap.k08);
        keyIconIds.add(R.mipmap.k09);
        keyIconIds.add(R.mipmap.k1);
        keyIconIds.add(R.mipmap.k2);
        keyIconIds.add(R.mipmap.k3);
        keyIconIds.add(R.mipmap.k4);
        keyIconIds.add(R.mipmap.k5);
        keyIconIds.add(R.mipmap.k6);
        keyIconIds.add(R.mipmap.k7);
        keyIconIds.add(R.mipmap.k8);
        keyIconIds.add(R.mipmap.k9);
        keyIconIds.add(R.mipmap.k10);
        keyIconIds.add(R.mipmap.k11);
        keyIconIds.add(R.mipmap.k12);
        keyIconIds.add(R.mipmap.k13);
        keyIconIds.add(R.mipmap.k14);
        keyIconIds.add(R.mipmap.k15);
        keyIconIds.add(R.mipmap.k16);
        keyIconIds.add(R.mipmap.k17);
        keyIconIds.add(R.mipmap.k18);
        keyIconIds.add(R.mipmap.k19);
        keyIconIds.add(R.mipmap.k20);
        keyIconIds.add(R.mipmap.k21);
        keyIconIds.add(R.mipmap.k22);
        keyIconIds.add(R.mipmap.k23);
        keyIconIds.add(R.mipmap.k24);
        keyIconIds.add(R.mipmap.k25);
        keyIconIds.add(R.mipmap.k26);
        keyIconIds.add(R.mipmap.k27);
        keyIconIds.add(R.mipmap.k28);
        keyIconIds.add(R.mipmap.k29);
        keyIconIds.add(R.mipmap.k30);
        keyIconIds.add(R.mipmap.k31);
        keyIconIds.add(R.mipmap.k32);
        keyIconIds.add(R.mipmap.k33);
        keyIconIds.add(R.mipmap.k34);
        keyIconIds.add(R.mipmap.k35);
        keyIconIds.add(R.mipmap.k36);
        keyIconIds.add(R.mipmap.k37);
        keyIconIds.add(R.mipmap.k38);
        keyIconIds.add(R.mipmap.k39);
        keyIconIds.add(R.mipmap.k40);
        keyIconIds.add(R.mipmap.k41);
        keyIconIds.add(R.mipmap.k42);
        keyIconIds.add(R.mipmap.k43);
        keyIconIds.add(R.mipmap.k44);
        keyIconIds.add(R.mipmap.k45);
        keyIconIds.add(R.mipmap.k46);
        keyIconIds.add(R.mipmap.k47);
        keyIconIds.add(R.mipmap.k48);
        keyIconIds.add(R.mipmap.k49);
        keyIconIds.add(R.mipmap.k50);
        keyIconIds.add(R.mipmap.k51);
        keyIconIds.add(R.mipmap.k52);
        keyIconIds.add(R.mipmap.k53);
        keyIconIds.add(R.mipmap.k54);
        keyIconIds.add(R.mipmap.k55);
        keyIconIds.add(R.mipmap.k56);
        keyIconIds.add(R.mipmap.k57);
        keyIconIds.add(R.mipmap.k58);
        keyIconIds.add(R.mipmap.k59);
        keyIconIds.add(R.mipmap.k60);

        // Ten preset backgrounds, bg1 to bg10; bg1 is also the fallback image in
        // applyThemeSettings.
        bgIds.clear();
        bgIds.add(R.mipmap.bg1);
        bgIds.add(R.mipmap.bg2);
        bgIds.add(R.mipmap.bg3);
        bgIds.add(R.mipmap.bg4);
        bgIds.add(R.mipmap.bg5);
        bgIds.add(R.mipmap.bg6);
        bgIds.add(R.mipmap.bg7);
        bgIds.add(R.mipmap.bg8);
        bgIds.add(R.mipmap.bg9);
        bgIds.add(R.mipmap.bg10);

        LinearLayout hlv = v.findViewById(R.id.ll_horizontal_view);

        // One thumbnail per entry of bgIds, each with its own ThemeBgClickListener constructed
        // with this fragment.
        for (int i = 0; i < bgIds.size(); i++)
        {
            // Inflated with a null parent, so the item's root layout params are dropped and it
            // takes hlv's default params when added.
            View imgLayout = layoutInflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = imgLayout.findViewById(R.id.hor_image_item);
            // The view id is set to the index i, so bgIds.get(view.getId()) is the background this
            // thumbnail shows.
            imageView.setId(i);
            imageView.setImageResource(bgIds.get(i));
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new ThemeBgClickListener(this));

            hlv.addView(imgLayout);
        }

        numGrid = v.findViewById(R.id.grid_num);
        qwerGrid = v.findViewById(R.id.grid_qwer);
        asdfGrid = v.findViewById(R.id.grid_asdf);
        zxcGrid = v.findViewById(R.id.grid_zxc);

        key1Image = v.findViewById(R.id.iv_k1);
        key2Image = v.findViewById(R.id.iv_k2);
        key3Image = v.findViewById(R.id.iv_k3);
        key4Image = v.findViewById(R.id.iv_k4);
        key5Image = v.findViewById(R.id.iv_k5);
        key6Image = v.findViewById(R.id.iv_k6);
        key7Image = v.findViewById(R.id.iv_k7);

        keyLabel1 = v.findViewById(R.id.tv_k1);
        keyLabel2 = v.findViewById(R.id.tv_k2);
        keyLabel3 = v.findViewById(R.id.tv_k3);

        keyColorView = v.findViewById(R.id.keycolorshown);
        fontColorView = v.findViewById(R.id.fntcolor);

        // Both color swatches treat a stored 0 as unset and show white; otherwise they show the
        // saved value.
        if (prefs.getInt("bg_color2", 0) == 0)
            keyColorView.setBackgroundColor(Color.WHITE);
        else
            keyColorView.setBackgroundColor(prefs.getInt("bg_color2", 0));


        if (prefs.getInt("text_color2", 0) == 0)
            fontColorView.setBackgroundColor(Color.WHITE);
        else
            fontColorView.setBackgroundColor(prefs.getInt("text_color2", 0));


        kbdBgImage = v.findViewById(R.id.iv_kbd_bg);
        customBgImage = v.findViewById(R.id.customizebg);
        darkBgImage = v.findViewById(R.id.iv_kbd_dark_bg);

        // The four rows hold 10, 10, 9 and 7 labels: the digits and then the three letter rows of
        // a qwerty layout.
        numKeys.clear();
        numKeys.add("1");
        numKeys.add("2");
        numKeys.add("3");
        numKeys.add("4");
        numKeys.add("5");
        numKeys.add("6");
        numKeys.add("7");
        numKeys.add("8");
        numKeys.add("9");
        numKeys.add("0");

        qwerKeys.clear();
        qwerKeys.add("q");
        qwerKeys.add("w");
        qwerKeys.add("e");
        qwerKeys.add("r");
        qwerKeys.add("t");
        qwerKeys.add("y");
        qwerKeys.add("u");
        qwerKeys.add("i");
        qwerKeys.add("o");
        qwerKeys.add("p");

        asdfKeys.clear();
        asdfKeys.add("a");
        asdfKeys.add("s");
        asdfKeys.add("d");
        asdfKeys.add("f");
        asdfKeys.add("g");
        asdfKeys.add("h");
        asdfKeys.add("j");
        asdfKeys.add("k");
        asdfKeys.add("l");

        zxcKeys.clear();
        zxcKeys.add("z");
        zxcKeys.add("x");
        zxcKeys.add("c");
        zxcKeys.add("v");
        zxcKeys.add("b");
        zxcKeys.add("n");
        zxcKeys.add("m");

        // Each grid gets its own adapter over its key list. applyThemeSettings calls
        // notifyDataSetChanged on all four, so they must exist before it runs.
        numAdapter = new SecondKeyboardDemoAdapter(getActivity(), numKeys);
        numGrid.setAdapter(numAdapter);

        qwerAdapter = new SecondKeyboardDemoAdapter(getActivity(), qwerKeys);
        qwerGrid.setAdapter(qwerAdapter);

        asdfAdapter = new SecondKeyboardDemoAdapter(getActivity(), asdfKeys);
        asdfGrid.setAdapter(asdfAdapter);

        zxcAdapter = new SecondKeyboardDemoAdapter(getActivity(), zxcKeys);
        zxcGrid.setAdapter(zxcAdapter);

        bgColorLayout = v.findViewById(R.id.iv_bg_color);
        keyIconLayout = v.findViewById(R.id.iv_key_icon);
        keyColorLayout = v.findViewById(R.id.iv_key_color);

        changeImageCard = v.findViewById(R.id.iv_change_image);
        darkBgCroller = v.findViewById(R.id.sb_dark_bg);

        // The overlay alpha and the croller position come from the same stored percentage, so the
        // preview and the control agree when the view opens.
        darkBgImage.setAlpha((float)prefs.getInt("dark_bg_transparancy2", 0) / 100);
        darkBgCroller.setProgress(prefs.getInt("dark_bg_transparancy2", 0));
        darkBgCroller.setLabel("");

        // Each control's listener is constructed with this fragment.
        bgColorLayout.setOnClickListener(new BgColorPickListener(this));
        keyIconLayout.setOnClickListener(new BgImageDialogListener(this));
        keyColorLayout.setOnClickListener(new KeyColorPickListener(this));
        changeImageCard.setOnClickListener(new ImagePickClickListener(this));

        NestedScrollView sv = v.findViewById(R.id.scrollview);

        // The listener is attached after setProgress above, so the initial progress is set before
        // any listener is present.
        darkBgCroller.setOnCrollerChangeListener(new TransparencyCrollerListener(this));

        // Called last, once every view and adapter it touches has been assigned.
        applyThemeSettings();
        return v;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 is the image pick and 2 is the crop.
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1: image picked, pass it on to cropping
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            // A successful pick without data is dropped, and no crop is started.
            if (data == null)
            {
                return;
            }
            // The picked URI reaches Crop through the static Photo.photoUri; the crop intent
            // carries no extras.
            Photo.photoUri = data.getData();

            Intent iCrop = new Intent(getActivity(), Crop.class);
            // Started from the fragment, so the crop result returns to this method with request
            // code 2.
            startActivityForResult(iCrop, 2);
        }

        // Request 2: cropping done, store the result as background
        if (requestCode == 2 && resultCode == Activity.RESULT_OK)
        {
            // The preview shows Photo.photoUri directly, while the value saved below is
            // Photo.backgroundUri's string.
            kbdBgImage.setImageURI(Photo.photoUri);
            customBgImage.setImageURI(Photo.photoUri);

            editor.putString("bg_uri2", Photo.backgroundUri.toString());
            // theme_bg2 and bg_color2 are reset to 0 because applyThemeSettings gives them
            // precedence over bg_uri2; left set, a preset or a color would hide the new image.
            editor.putInt("theme_bg2", 0);
            editor.putInt("bg_color2", 0);
            editor.commit();

            // Both static URIs are cleared after saving, so they do not carry over to the next
            // pick.
            Photo.backgroundUri = null;
            Photo.photoUri = null;

            // Reapplying replaces the setImageURI preview with the Glide load of the saved URI.
            applyThemeSettings();
        }
    }
    
    
}
