/*
 * Runs the photo background screen. It shows a banner and, after a short delay, builds a two-page
 * ViewPager whose tab layouts and page changes are handled by listener classes that receive this
 * activity. The static instance lets the static helpers createAppDirectory and
 * checkStoragePermission reach the current activity, so they need onCreate to have run. A storage
 * permission request with code 1 leads to onRequestPermissionsResult, which creates the app folder
 * on a grant and records a one-time toast in the shared "photo_keyboard" file.
 */
package com.samsung.emojikeyboard.themes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.theme.ui.PhotoPageChangeListener;
import app.theme.ui.PhotoTab0ClickListener;
import app.theme.ui.PhotoTab1ClickListener;
import app.theme.ui.CountedFragmentPagerAdapter;
import app.keyboard.ads.AdManager;
import app.keyboard.ads.AppGlobals;

import java.io.File;

@SuppressLint("WrongConstant")
public class Photo extends AppCompatActivity {
    /**
     * Assigned in onCreate; holds the most recently created Photo screen.
     */
    public static Photo instance;
    public ImageView imageView1,imageView2;
    public TextView title1,title2;
    public static Uri photoUri;
    public static Uri backgroundUri;

    public ViewPager pager;
    public RelativeLayout portLayout,landLayout,contentLayout;
    public ProgressBar progressBar;




    /**
     * Makes a folder named after the app directly under the external storage root, e.g.
     * "<root>/<app_name>", and stores that name in AppGlobals.currentSelection. mkdirs also
     * creates missing parents, and an existing folder is left as is.
     */
    public static void createAppDirectory() {
        String root = Environment.getExternalStorageDirectory().toString();
        AppGlobals.currentSelection = instance.getResources().getString(R.string.app_name);
        File img = new File(root + "/" + AppGlobals.currentSelection);
        if (!img.exists()) {
            img.mkdirs();
        }
    }

    /**
     * On API 23 and up the folder is not made here: the request with code 1 returns, and
     * onRequestPermissionsResult creates the folder if permission is granted. Below 23 it is made
     * at once.
     */
    public static void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(instance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        createAppDirectory();
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

        finish();
    }
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_photo);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        AdManager.getInstance().showBanner(this,adContainerView);

        contentLayout=findViewById(R.id.loutall);
        progressBar=findViewById(R.id.progressnar);

        preferences=getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor =preferences.edit();


        instance = this;
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Photo.this.onBackPressed();
            }
        });
        // Views are looked up only after 200 ms. Until then pager, portLayout, landLayout and the
        // title and image fields are null, and the tabs have no click listeners. A screen left
        // before then sets up nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                portLayout = findViewById(R.id.rel_port);
                landLayout = findViewById(R.id.rel_land);

                title1 = findViewById(R.id.t1);
                title2 = findViewById(R.id.tv2);

                imageView1 = findViewById(R.id.iv1);
                imageView2 = findViewById(R.id.iv2);

                pager = (ViewPager) findViewById(R.id.pager);
                // The adapter is given a page count of 2, one page per tab layout wired below.
                CountedFragmentPagerAdapter adapter = new CountedFragmentPagerAdapter(Photo.this.getSupportFragmentManager(), 2);


                pager.setAdapter(adapter);
                // The progress bar gives way to the content only after the pager has its adapter.
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                pager.setCurrentItem(0);
                pager.setOnPageChangeListener(new PhotoPageChangeListener(Photo.this));

                portLayout.setOnClickListener(new PhotoTab0ClickListener(Photo.this));
                landLayout.setOnClickListener(new PhotoTab1ClickListener(Photo.this));

            }
        },200);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createAppDirectory();
                    // The folder is created on every grant, but first_time_permission lets the
                    // toast show only on the first granted result.
                    if(!preferences.getBoolean("first_time_permission",false)){
                        editor.putBoolean("first_time_permission",true);
                        editor.commit();
                        Toast.makeText(getApplicationContext(),"Now Choose Image From Gallery",Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(getApplicationContext(),"Please Allow Permission to Set Photo on Keyboard",Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
