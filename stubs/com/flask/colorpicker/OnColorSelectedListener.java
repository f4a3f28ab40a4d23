// Stand-in for the colour picker library's colour listener (not served here): told the picked colour (opaque ARGB).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int colour);
}
