// Stand-in for the Croller dial library (not served here): a dial with progress 0..100 shown as an arc, turned
// by touch (the angle around the centre, clockwise from the top).
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String label = "";
    private OnCrollerChangeListener listener;

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnCrollerChangeListener(OnCrollerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 6);
        paint.setColor(Color.rgb(255, 140, 0));
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(r / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, cx, cy, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // The touch point also turns the dial.
            case MotionEvent.ACTION_MOVE:
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                setProgress((int) Math.round((angle + 360) % 360 / 3.6));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
