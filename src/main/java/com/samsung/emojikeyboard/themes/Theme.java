/*
 * Lists the built-in keyboard backgrounds. It shows a banner, fills a list with the ten mipmap ids
 * bg1 to bg10 and hands it to ThemeAdapter for the list view. adapter and instance are static and
 * are replaced each time the screen is created.
 */
package com.samsung.emojikeyboard.themes;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.adapters.ThemeAdapter;
import app.keyboard.ads.AdManager;

import java.util.ArrayList;

public class Theme extends AppCompatActivity {


    public ListView themeList;
    public ArrayList<Integer> backgroundIds;
    public static ThemeAdapter adapter;
    public ImageView backButton;

    public static Theme instance;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_theme);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        AdManager.getInstance().showBanner(this,adContainerView);
        instance=this;
        backButton = (ImageView) findViewById(R.id.iv_back);
        themeList = (ListView) findViewById(R.id.lv_theme);
        // Ids are added in order, so positions 0 to 9 hold bg1 to bg10.
        backgroundIds = new ArrayList<>();
        backgroundIds.clear();
        backgroundIds.add(R.mipmap.bg1);
        backgroundIds.add(R.mipmap.bg2);
        backgroundIds.add(R.mipmap.bg3);
        backgroundIds.add(R.mipmap.bg4);
        backgroundIds.add(R.mipmap.bg5);
        backgroundIds.add(R.mipmap.bg6);
        backgroundIds.add(R.mipmap.bg7);
        backgroundIds.add(R.mipmap.bg8);
        backgroundIds.add(R.mipmap.bg9);
        backgroundIds.add(R.mipmap.bg10);
        // The adapter is given the application context rather than the activity.
        adapter = new ThemeAdapter(getApplicationContext(), backgroundIds);
        themeList.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through the same path as system back: the default handling,
                // then finish.
                onBackPressed();
            }
        });

    }
}
