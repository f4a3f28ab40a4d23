// Stand-in for the drawerbehavior library's AdvanceDrawerLayout (not served here): a DrawerLayout whose content
// follows the settings kept for the sliding drawer's gravity (scale, scrim colour, elevations, corners).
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

    private final HashMap<Integer, Setting> settings = new HashMap<>();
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

    // The content's scale when the drawer is open; clears the status bar background and system UI flags.
    public void setViewScale(int gravity, float percentage) {
        Setting setting = setting(gravity);
        setting.percentage = percentage;
        setStatusBarBackground(null);
        setSystemUiVisibility(0);
        setting.scrimColor = 0;
        setting.drawerElevation = 0;
    }

    public void setRadius(int gravity, float radius) {
        setting(gravity).radius = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        Setting setting = setting(gravity);
        setting.scrimColor = 0;
        setting.drawerElevation = 0;
        setting.elevation = elevation;
    }

    private Setting setting(int gravity) {
        int absoluteGravity = absoluteGravity(gravity);
        if (!settings.containsKey(absoluteGravity)) {
            settings.put(absoluteGravity, new Setting());
        }
        return settings.get(absoluteGravity);
    }

    private int absoluteGravity(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
    }

    private void slide(View drawerView, float offset) {
        Setting setting = settings.get(absoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity));
        if (setting == null) {
            return;
        }
        setScrimColor(setting.scrimColor);
        setDrawerElevation(setting.drawerElevation);
        radius = setting.radius * offset;
        float scale = 1 - (1 - setting.percentage) * offset;
        for (int i = 0; i < getChildCount(); i++) {
            View content = getChildAt(i);
            if (((LayoutParams) content.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                continue;
            }
            content.setScaleX(scale);
            content.setScaleY(scale);
            content.setElevation(setting.elevation * offset);
            content.setOutlineProvider(corners);
            content.setClipToOutline(true);
        }
    }

    /**
     * The settings for one drawer gravity: content scale when open, scrim colour, content elevation, drawer
     * elevation and content corner radius.
     */
    private class Setting {
        float percentage = 1;
        int scrimColor = 0x99000000;
        float elevation;
        float drawerElevation = getDrawerElevation();
        float radius;
    }
}
