/*
 * Lists ten bundled background images in a two-column grid, with a banner ad loaded into the
 * adaptive banner frame. The resource ids are collected in the shared AppGlobals.themeIds list.
 * PhotoKeyboardAdapter is given that same list object, with this activity as its context.
 */
package com.samsung.emojikeyboard.themes;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.adapters.PhotoKeyboardAdapter;
import app.keyboard.ads.AdManager;
import app.keyboard.ads.AppGlobals;

import java.util.Collections;

public class Backgroundstore extends AppCompatActivity {
    public RecyclerView themeList;
    public PhotoKeyboardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 hides the title bar and has to come before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_backgroundstore);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        AdManager.getInstance().showBanner(this,adContainerView);
        // The shared list is cleared first, so reopening the screen does not add duplicates.
        AppGlobals.themeIds.clear();
        Collections.addAll(AppGlobals.themeIds, R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5,
                R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8, R.mipmap.bg9, R.mipmap.bg10);
        themeList = findViewById(R.id.rv_theme);
        // A span count of 2 puts two images per row, so the ten backgrounds fill five rows.
        themeList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PhotoKeyboardAdapter(AppGlobals.themeIds, this);
        themeList.setAdapter(adapter);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
