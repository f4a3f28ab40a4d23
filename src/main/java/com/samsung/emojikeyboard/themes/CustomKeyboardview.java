package com.samsung.emojikeyboard.themes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Draws every key with the key image and text colour chosen in the photo settings, as the
 * previews show them: key_bg and text_color in portrait, key_bg2 and text_color2 in landscape
 * (pref "orientation" 1). A stored 0 means key_b1 and white text.
 */
public class CustomKeyboardview extends KeyboardView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean touching;
    public Keyboard pendingKeyboard;

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * SimpleIME loads a switch key's layout from onPress, in the middle of the touch. KeyboardView
     * would go on to read the new layout with the old key's index, so the layout is set once the
     * touch event has been handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touching = true;
        boolean handled = super.onTouchEvent(event);
        touching = false;
        if (pendingKeyboard != null) {
            super.setKeyboard(pendingKeyboard);
            pendingKeyboard = null;
        }
        return handled;
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        if (touching) {
            pendingKeyboard = keyboard;
        } else {
            super.setKeyboard(keyboard);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        SharedPreferences prefs = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        String suffix = prefs.getInt("orientation", 0) == 1 ? "2" : "";
        int keyBg = prefs.getInt("key_bg" + suffix, 0);
        int textColor = prefs.getInt("text_color" + suffix, 0);
        Drawable background = getContext().getDrawable(keyBg == 0 ? R.drawable.key_b1 : keyBg);
        paint.setColor(textColor == 0 ? Color.WHITE : textColor);
        Keyboard keyboard = getKeyboard();
        for (Keyboard.Key key : keyboard.getKeys()) {
            int left = key.x + getPaddingLeft();
            int top = key.y + getPaddingTop();
            background.setBounds(left, top, left + key.width, top + key.height);
            background.draw(canvas);
            if (key.label != null) {
                String label = key.label.toString();
                // Short labels show in capitals while the keyboard is shifted.
                if (keyboard.isShifted() && label.length() < 3) {
                    label = label.toUpperCase();
                }
                paint.setTextSize(key.height * (label.length() > 1 ? 0.3f : 0.45f));
                canvas.drawText(label, left + key.width / 2f, top + (key.height - paint.ascent() - paint.descent()) / 2f, paint);
            } else if (key.icon != null) {
                int w = key.icon.getIntrinsicWidth(), h = key.icon.getIntrinsicHeight();
                key.icon.setBounds(left + (key.width - w) / 2, top + (key.height - h) / 2, left + (key.width + w) / 2, top + (key.height + h) / 2);
                key.icon.draw(canvas);
            }
        }
    }
}
