/*
 * Lists keyboard background images, marks the one whose position is saved under "theme_pos" in the
 * "photo_keyboard" preferences, and applies a background when a row is tapped. Each bind labels
 * the row with its 1-based number and stores the position as the view id. The tap handler reads
 * that id, saves the background resource and the position while clearing "bg_uri" and "bg_color",
 * and commits. It then asks SimpleIME to redraw and Theme.adapter to rebind.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;
import com.samsung.emojikeyboard.themes.Theme;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class ThemeAdapter extends BaseAdapter {
    /**
     * Drawable resource ids, one per row; the id itself is what a tap stores under "theme_bg".
     */
    public ArrayList<Integer> backgrounds;
    public Context context;
    public ViewHolder holder;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences preferences;
    /**
     * Overwritten on every bind, so after a pass it holds the last bound position plus one, not
     * the selected theme.
     */
    public int themeNumber = 0;

    public static class ViewHolder {
        public ImageView background;
        public ImageView selectedIcon;
        public TextView title;
        public ImageView titleImage;
    }

    public ThemeAdapter(Context context, ArrayList<Integer> backgrounds) {
        this.context = context;
        this.backgrounds = backgrounds;
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        this.prefsEditor = sharedPreferences.edit();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.backgrounds.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.backgrounds.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_theme_bg, null);
        }
        ViewHolder viewHolder = new ViewHolder();
        this.holder = viewHolder;
        viewHolder.background = (ImageView) convertView.findViewById(R.id.iv_key_bg);
        this.holder.background.setImageResource(this.backgrounds.get(position));
        this.holder.title = (TextView) convertView.findViewById(R.id.tv_title);
        this.holder.titleImage = (ImageView) convertView.findViewById(R.id.iv_title_image);
        this.holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_theme_selected);
        // With nothing saved, position 0 is marked.
        if (this.preferences.getInt("theme_pos", 0) == position) {
            this.holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            this.holder.selectedIcon.setVisibility(View.GONE);
        }
        // Position 2, for example, is labelled "Theme : 3".
        this.themeNumber = position + 1;
        this.holder.title.setText("Theme : " + this.themeNumber);
        this.holder.titleImage.setAlpha(255);
        // The tap handler reads the position back from this id, so each bind must refresh it on
        // recycled rows.
        convertView.setId(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                int pos = v.getId();
                ThemeAdapter.this.prefsEditor.putInt("theme_bg", ThemeAdapter.this.backgrounds.get(pos));
                // Saving a list background replaces any earlier custom image or color: bg_uri
                // becomes empty and bg_color becomes 0.
                ThemeAdapter.this.prefsEditor.putString("bg_uri", "");
                ThemeAdapter.this.prefsEditor.putInt("bg_color", 0);
                ThemeAdapter.this.prefsEditor.putInt("theme_pos", pos);
                // The values are committed synchronously before the keyboard is refreshed, so the
                // redraw can read them.
                ThemeAdapter.this.prefsEditor.commit();
                SimpleIME.refreshKeyboardView();
                // Shown 1-based, so pos 0 reads "Theme 1".
                Toast.makeText(ThemeAdapter.this.context, "Theme " + (pos + 1) + " Set Successfully", Toast.LENGTH_SHORT).show();
                Theme theme = Theme.instance;
                // Theme.adapter is notified so that its rows are bound again with the new
                // theme_pos.
                Theme.adapter.notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
