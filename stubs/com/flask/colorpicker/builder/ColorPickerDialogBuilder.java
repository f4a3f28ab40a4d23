// Stand-in for the colour picker library's dialog builder (not served here): an AlertDialog with the title and
// buttons set here and a colour wheel (ColorPickerView) as its content.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private final ColorPickerView colorPickerView;

    private ColorPickerDialogBuilder(Context context) {
        colorPickerView = new ColorPickerView(context);
        builder = new AlertDialog.Builder(context).setView(colorPickerView);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    public void initialColor(int colour) {
        colorPickerView.setColor(colour);
    }

    public void wheelType(ColorPickerView.WHEEL_TYPE type) {
        // FLOWER is the only wheel type, and the wheel always draws it.
    }

    public void density(int density) {
        colorPickerView.setDensity(density);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.addOnColorSelectedListener(listener);
    }

    // The positive button just closes the dialog.
    public void setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, null);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public AlertDialog build() {
        return builder.create();
    }
}
