/*
 * Shows one row per language title with a check icon and a switch mirroring an on/off flag, and
 * flips that flag when the row is tapped. The flags live in checkedStates, a list parallel to
 * titles that the adapter changes in place, so the caller that passed it sees every toggle. After
 * a toggle the adapter stored in Languages.languageAdapter is told the data changed, which redraws
 * the rows with the new icon and switch state.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.emojikeyboard.themes.Languages;
import com.samsung.emojikeyboard.themes.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class LanguageAdapter extends BaseAdapter {
    public Context context;
    /**
     * One entry per title: 1 means selected, any other value means not selected.
     */
    public ArrayList<Integer> checkedStates;
    public ArrayList<String> titles;

    // The second list is accepted but not used.
    public LanguageAdapter(Context context, ArrayList<Integer> icons, ArrayList<String> titles, ArrayList<Integer> checkedStates) {
        this.context = context;
        this.titles = titles;
        this.checkedStates = checkedStates;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Object getItem(int i) {
        return this.titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class LanguageViewHolder {
        public ImageView checkIcon;
        public TextView titleView;
        public Switch switchView;

    }

    public LanguageViewHolder holder;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_languages, null);
        }
        this.holder = new LanguageViewHolder();
        this.holder.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.holder.switchView = (Switch) view.findViewById(R.id.switchView);
        this.holder.checkIcon = (ImageView) view.findViewById(R.id.iv_lang_selected);
        this.holder.titleView.setText(this.titles.get(i));
        // The view id holds the position so the click handler can find the matching flag.
        view.setId(i);
        // Both the icon and the switch are set on every call, since a reused row may still show
        // the previous row's state.
        if (this.checkedStates.get(i) == 1) {
            this.holder.checkIcon.setImageResource(R.mipmap.iv_c_check);
            this.holder.switchView.setChecked(true);
        } else {
            this.holder.checkIcon.setImageResource(R.mipmap.iv_c_uncheck);
            this.holder.switchView.setChecked(false);
        }
        // With the switch not clickable, taps on it do not toggle it directly; the row's click
        // handler owns the state and the redraw sets the switch.
        this.holder.switchView.setClickable(false);
        this.holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Toggles the flag: 1 becomes 0, and any other value becomes 1.
                if (LanguageAdapter.this.checkedStates.get(id) == 1) {
                    LanguageAdapter.this.checkedStates.set(id, 0);
                } else {
                    LanguageAdapter.this.checkedStates.set(id, 1);
                }
                Languages.languageAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
