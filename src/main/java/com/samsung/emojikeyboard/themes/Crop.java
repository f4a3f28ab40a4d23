package com.samsung.emojikeyboard.themes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.ads.AppGlobals;
import app.theme.ui.CropMediaScanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image at Photo.photoUri to the keyboard's shape (twice as wide as high, centred),
 * saves it in the app folder, sets Photo.backgroundUri and returns RESULT_OK. Photo.instance must
 * be set, as Crop is started from Photo's fragments.
 */
public class Crop extends AppCompatActivity {
    public ImageView previewImage;
    public Bitmap croppedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_crop);
        Bitmap source;
        try {
            source = BitmapFactory.decodeStream(getContentResolver().openInputStream(Photo.photoUri));
            if (source == null) throw new IOException();
        } catch (IOException e) {
            // An unreadable image ends the screen without a result.
            finish();
            return;
        }
        int width = Math.min(source.getWidth(), source.getHeight() * 2);
        int height = width / 2;
        croppedBitmap = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        previewImage = findViewById(R.id.iv_crop);
        previewImage.setImageBitmap(croppedBitmap);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void saveCrop() {
        // createAppDirectory makes the folder and puts its name in AppGlobals.currentSelection.
        Photo.createAppDirectory();
        File file = new File(Environment.getExternalStorageDirectory() + "/" + AppGlobals.currentSelection, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            finish();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new CropMediaScanListener(this));
        Photo.backgroundUri = Uri.fromFile(file);
        setResult(RESULT_OK);
        finish();
    }
}
