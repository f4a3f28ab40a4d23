/*
 * Lists demo key labels for the second keyboard setup, drawing each over the key background and in
 * the text color saved under key_bg2 and text_color2 in the photo_keyboard preferences. Both
 * values are read on every getView call, so rows show the current setting whenever the list
 * redraws. It mirrors KeyboardDemoAdapter, which reads key_bg and text_color instead, and uses the
 * same row layout.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.emojikeyboard.themes.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")

public class SecondKeyboardDemoAdapter extends BaseAdapter {
    public Context context;
    public SecondDemoViewHolder holder;
    public ArrayList<String> names;
    public SharedPreferences prefs;

    @Override
    public int getCount() {
        return this.names.size();
    }

    @Override
    public Object getItem(int i) {
        return this.names.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public SecondKeyboardDemoAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
        // Kept so each getView call reads the latest saved values.
        this.prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs.edit();
    }

    public static class SecondDemoViewHolder {
        public TextView label;
        public ImageView background;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_demo_keyboard, null);
        }
        this.holder = new SecondDemoViewHolder();
        this.holder.label = (TextView) view.findViewById(R.id.tv_title);
        this.holder.background = (ImageView) view.findViewById(R.id.iv_key_bg);
        // Clears any background left on a reused view so only the image set below shows.
        this.holder.background.setBackgroundResource(0);
        // A stored 0 means unset. Such rows fall back to key_b1 and white text.
        if (this.prefs.getInt("key_bg2", 0) == 0) {
            this.holder.background.setImageResource(R.drawable.key_b1);
        } else {
            // The stored value is used as a drawable resource id.
            this.holder.background.setImageResource(this.prefs.getInt("key_bg2", 0));
        }
        if (this.prefs.getInt("text_color2", 0) == 0) {
            this.holder.label.setTextColor(Color.WHITE);
        } else {
            // The stored value is used as an ARGB color int; a saved fully transparent color,
            // 0x00000000, matches the unset value and so also shows white.
            this.holder.label.setTextColor(this.prefs.getInt("text_color2", 0));
        }
        this.holder.label.setText(this.names.get(i));
        // The view id holds the row position.
        view.setId(i);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getId();
            }
        });
        return view;
    }
}
