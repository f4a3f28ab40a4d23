// Stand-in for the drawerbehavior library's AdvanceDrawerLayout (not served here): a DrawerLayout whose content
// follows the settings kept in M for the sliding drawer's gravity (scale, scrim colour, elevations, corners).
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class AdvanceDrawerLayout extends DrawerLayout {

    public HashMap<Integer, b> M = new HashMap<>();
    private float radius;
    private final ViewOutlineProvider corners = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    };

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                slide(drawerView, slideOffset);
            }
        });
    }

    public void a(DrawerListener listener) {
        addDrawerListener(listener);
    }

    public int A(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
    }

    private void slide(View drawerView, float offset) {
        b settings = M.get(A(((LayoutParams) drawerView.getLayoutParams()).gravity));
        if (settings == null) {
            return;
        }
        setScrimColor(settings.b);
        setDrawerElevation(settings.d);
        radius = settings.e * offset;
        float scale = 1 - (1 - settings.a) * offset;
        for (int i = 0; i < getChildCount(); i++) {
            View content = getChildAt(i);
            if (((LayoutParams) content.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                continue;
            }
            content.setScaleX(scale);
            content.setScaleY(scale);
            content.setElevation(settings.c * offset);
            content.setOutlineProvider(corners);
            content.setClipToOutline(true);
        }
    }

    /**
     * The settings for one drawer gravity: content scale when open, scrim colour, content elevation, drawer
     * elevation and content corner radius.
     */
    public class b {
        public float a = 1;
        public int b = 0x99000000;
        public float c;
        public float d = getDrawerElevation();
        public float e;
    }
}
