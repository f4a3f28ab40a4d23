// Stand-in for the colour picker library's dialog builder (not served here): an AlertDialog with the title and
// buttons set here and a colour wheel (ColorPickerView) as its content.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final Context context;
    private final ColorPickerView colorPickerView;
    private CharSequence title;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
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

    public void setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    public AlertDialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(colorPickerView)
                .setNegativeButton(negativeText, negativeListener);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        return builder.create();
    }
}
