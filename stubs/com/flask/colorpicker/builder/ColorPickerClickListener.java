// Stand-in for the colour picker library's positive-button listener type (not served here): it has no method;
// the positive button just closes the dialog.
package com.flask.colorpicker.builder;

public interface ColorPickerClickListener {
}
