/*
 * Shows a list of language names, marks the one saved under "selected_language" in the
 * "photo_keyboard" preferences, and saves a new choice when a row is tapped. getView binds each
 * row's title and selection icon and stores the row's position as the view id. The tap handler
 * reads that id back, writes the chosen name and a keyboard layout resource id under
 * "selected_lang_id", commits, and then notifies SimpleIME.languageAdapter. The name-to-layout
 * table lives entirely in the tap handler, and a name it does not list is saved with layout id 0.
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

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class LanguageAdapter2 extends BaseAdapter {
    /**
     * Used only to get the preferences in the constructor and the layout inflater in getView.
     */
    public Context context;
    /**
     * A single editor shared by every row's tap handler; its pending values are written only by
     * the commit at the end of a tap.
     */
    public SharedPreferences.Editor editor;
    /**
     * Replaced by a fresh holder on every getView call, so it only ever points at the row bound
     * last.
     */
    public ViewHolder holder;
    /**
     * Read both when a row is bound and when it is tapped, so the tap handler sees the list's
     * contents at tap time, not bind time.
     */
    public ArrayList<String> languages;
    /**
     * Read on every bind to find the saved language, so a value committed by a tap shows up the
     * next time rows are bound.
     */
    public SharedPreferences preferences;

    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }

    /**
     * The preferences file "photo_keyboard" is opened in private mode. One editor serves every
     * row. The list is kept by reference, so later edits to it appear after notifyDataSetChanged.
     */
    public LanguageAdapter2(Context context, ArrayList<String> languages) {
        this.context = context;
        this.languages = languages;
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // The row count follows the list's current size, so callers must call notifyDataSetChanged
        // after changing the list.
        return this.languages.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.languages.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are inserted or removed ahead of
        // them.
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // A recycled row is reused as it is; a new one is inflated with no parent, so the
            // root's layout params from the XML are not applied.
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_languages_selected, null);
        }
        ViewHolder viewHolder = new ViewHolder();
        this.holder = viewHolder;
        viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
        this.holder.icon = (ImageView) convertView.findViewById(R.id.iv_lang_selected);
        this.holder.title.setText(this.languages.get(position));
        // The tap handler reads the position from the view id rather than from a captured
        // variable, and setting it on every bind keeps a recycled row's id pointing at its current
        // position.
        convertView.setId(position);
        // With nothing saved, the default "LANG 1" is compared, so only a row named exactly that
        // is marked; a saved name that is absent from the list marks no row, and the match is
        // case-sensitive.
        if (this.preferences.getString("selected_language", "LANG 1").equals(this.languages.get(position))) {
            this.holder.icon.setImageResource(R.mipmap.iv_r_select);
        } else {
            this.holder.icon.setImageResource(R.mipmap.iv_r_unselect);
        }
        // A new listener replaces the previous one on each bind, so a recycled row never keeps an
        // older handler.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                int pos = v.getId();
                LanguageAdapter2.this.editor.putString("selected_language", (String) LanguageAdapter2.this.languages.get(pos));
                // This first write gives "English" the qwerty layout and every other name 0; the
                // checks below overwrite that value when the name matches, and the editor keeps
                // only the last value put for a key. For example, "Hindi" writes 0 here and then
                // hindi1 below, while a name listed nowhere, such as "Estonian", stays at 0.
                LanguageAdapter2.this.editor.putInt("selected_lang_id", LanguageAdapter2.this.languages.get(pos).equals("English") ? R.xml.qwerty : 0);
                // Every tested string is different, so at most one of these checks can match a
                // given name, and their order does not matter.
                if (LanguageAdapter2.this.languages.get(pos).equals("English(AZERTY)")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.azerty1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("English(QWERTZ)")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwertzy1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("LANG 2")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.eng_qwerty_captial);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("LANG 3")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.sym_qwerty1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Arabic")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.arabic1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Hindi")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.hindi1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Gujarati")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.gujarati1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Urdu")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.urdu1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Bulgarian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.bulgarian1);
                }
                // Many names from here on share the plain qwerty layout that "English" gets; only
                // those given their own resource differ.
                if (LanguageAdapter2.this.languages.get(pos).equals("Catalan")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Croatian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Czech")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Danish")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Dutch")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("French")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Finnish")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Georgian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.georgian1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("German")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Greek")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.greek1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Hebrew")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.hebrew1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Hungarian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Indonesian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Italian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Japanese")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.japanese1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Korean")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.korean1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Lithuanian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Malay")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Norwegian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.norwegian1);
                }
                // "Parsian" reuses the arabic1 layout that "Arabic" also gets.
                if (LanguageAdapter2.this.languages.get(pos).equals("Parsian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.arabic1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Polish")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Portuguese")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Romenian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Russian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.russian1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Serbian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.serbian2);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Spanish")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Slovak")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Swedish")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.swedish1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Tagalog")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Thai")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.thai1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Turkish")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.turkish1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Ukrainian")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.ukrainian1);
                }
                if (LanguageAdapter2.this.languages.get(pos).equals("Vietnam")) {
                    LanguageAdapter2.this.editor.putInt("selected_lang_id", R.xml.qwerty);
                }
                // commit writes both keys synchronously, so they are already stored before
                // SimpleIME.languageAdapter is notified below.
                LanguageAdapter2.this.editor.commit();
                // Skipped while the keyboard's language adapter is null.
                if (SimpleIME.languageAdapter != null) {
                    SimpleIME.languageAdapter.notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
