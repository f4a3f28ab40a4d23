/*
 * Feeds a list or grid with one text cell per Unicode code point, each drawn in a font loaded from
 * the app's assets, and types the tapped character into the field the keyboard is editing. getView
 * inflates or reuses a row and writes the row position into the view's id. The click handler reads
 * that id back to choose which code point to commit through SimpleIME's shared input connection.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class FontStickerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> codePoints;
    public FontViewHolder holder;

    @Override
    public int getCount() {
        return this.codePoints.size();
    }

    @Override
    public Object getItem(int i) {
        return this.codePoints.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public FontStickerAdapter(Context context, ArrayList<Integer> codePoints) {
        this.context = context;
        this.codePoints = codePoints;
        this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    public static class FontViewHolder {
        public TextView label;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.upb_row_item_sticker, null);
        }
        // A fresh holder is made on every call and kept only in this field, so it carries no
        // per-row state between calls.
        this.holder = new FontViewHolder();
        this.holder.label = (TextView) view.findViewById(R.id.tv_title);
        this.holder.label.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/TAU_BHON.TTF"));
        // Character.toChars gives one char for code points up to 0xFFFF and a surrogate pair above
        // that, so 0x1F600 becomes a two-char string.
        this.holder.label.setText(new String(Character.toChars(this.codePoints.get(i))));
        view.setId(i);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id set in getView is the position, so a tap on row 3 reads
                // codePoints.get(3).
                int codePoint = FontStickerAdapter.this.codePoints.get(view.getId());
                // A cursor position of 1 leaves the cursor just after the inserted text.
                SimpleIME.currentInputConnection.commitText(new String(Character.toChars(codePoint)), 1);
            }
        });
        return view;
    }
}
