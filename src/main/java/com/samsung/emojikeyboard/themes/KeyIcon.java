/*
 * Shows the bundled key background images in a grid. onCreate builds the resource id list in a
 * fixed order and hands it to KeyBgAdapter, with this activity as context. No click listener is
 * set on the grid in this class; only the back icon gets one.
 */
package com.samsung.emojikeyboard.themes;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.adapters.KeyBgAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class KeyIcon extends AppCompatActivity {
    public GridView keyGrid;
    public ArrayList<Integer> keyBgIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 drops the title bar and must be asked for before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_key_icon);
        // The same order as ThemeSettingsFragment's keyBgColorIds: k01 to k09, then k1 to k60.
        keyBgIds = new ArrayList<>();
        // Collections.addAll appends in argument order, k01 to k09 and then k1 to k60, giving 69
        // entries, so index 9 holds k1 and index 68 holds k60.
        Collections.addAll(keyBgIds, R.mipmap.k01, R.mipmap.k02, R.mipmap.k03, R.mipmap.k04, R.mipmap.k05,
                R.mipmap.k06, R.mipmap.k07, R.mipmap.k08, R.mipmap.k09, R.mipmap.k1, R.mipmap.k2, R.mipmap.k3,
                R.mipmap.k4, R.mipmap.k5, R.mipmap.k6, R.mipmap.k7, R.mipmap.k8, R.mipmap.k9, R.mipmap.k10,
                R.mipmap.k11, R.mipmap.k12, R.mipmap.k13, R.mipmap.k14, R.mipmap.k15, R.mipmap.k16, R.mipmap.k17,
                R.mipmap.k18, R.mipmap.k19, R.mipmap.k20, R.mipmap.k21, R.mipmap.k22, R.mipmap.k23, R.mipmap.k24,
                R.mipmap.k25, R.mipmap.k26, R.mipmap.k27, R.mipmap.k28, R.mipmap.k29, R.mipmap.k30, R.mipmap.k31,
                R.mipmap.k32, R.mipmap.k33, R.mipmap.k34, R.mipmap.k35, R.mipmap.k36, R.mipmap.k37, R.mipmap.k38,
                R.mipmap.k39, R.mipmap.k40, R.mipmap.k41, R.mipmap.k42, R.mipmap.k43, R.mipmap.k44, R.mipmap.k45,
                R.mipmap.k46, R.mipmap.k47, R.mipmap.k48, R.mipmap.k49, R.mipmap.k50, R.mipmap.k51, R.mipmap.k52,
                R.mipmap.k53, R.mipmap.k54, R.mipmap.k55, R.mipmap.k56, R.mipmap.k57, R.mipmap.k58, R.mipmap.k59,
                R.mipmap.k60);
        keyGrid = findViewById(R.id.gv_key_bg);
        // The adapter receives the list object itself, and keyBgIds stays a public field pointing
        // at that same list.
        keyGrid.setAdapter(new KeyBgAdapter(this, keyBgIds));
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
