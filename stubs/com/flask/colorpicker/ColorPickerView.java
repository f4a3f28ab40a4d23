// Stand-in for the colour picker library's colour wheel (not served here): density rings x density hues of
// colour dots (hue by angle, saturation by ring, full value) around the current colour; touching a dot makes
// its colour current and tells every listener added.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER
    }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int colour = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setColor(int colour) {
        this.colour = colour;
        invalidate();
    }

    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / (density + 1);
    }

    private int colourAt(int ring, int hue) {
        return Color.HSVToColor(new float[]{hue * 360f / density, ring / (float) density, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = step();
        paint.setColor(colour);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, step * 0.45f, paint);
        for (int ring = 1; ring <= density; ring++) {
            float dot = Math.min(step, (float) Math.PI * ring * step / density) * 0.45f;
            for (int hue = 0; hue < density; hue++) {
                double angle = Math.toRadians(hue * 360f / density);
                paint.setColor(colourAt(ring, hue));
                canvas.drawCircle(getWidth() / 2f + (float) Math.cos(angle) * ring * step,
                        getHeight() / 2f + (float) Math.sin(angle) * ring * step, dot, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press picks a colour, telling listeners at once; the library's wheel also follows
        // drags and tells listeners when the touch lifts.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float x = event.getX() - getWidth() / 2f;
        float y = event.getY() - getHeight() / 2f;
        int ring = Math.round((float) Math.hypot(x, y) / step());
        // Presses at the centre or past the outer ring are ignored, unlike the library, which
        // takes the nearest dot.
        if (ring < 1 || ring > density) {
            return true;
        }
        double angle = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        setColor(colourAt(ring, (int) Math.round(angle * density / 360) % density));
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(colour);
        }
        return true;
    }
}
