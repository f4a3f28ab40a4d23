/*
 * Receives the media scanner's completion callback for a scanned path and URI, and the callback
 * body takes no action.
 */
package app.theme.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.samsung.emojikeyboard.themes.Crop;

public class CropMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public CropMediaScanListener(Crop crop) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
