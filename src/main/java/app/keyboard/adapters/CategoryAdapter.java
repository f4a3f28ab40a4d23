/*
 * Serves rows straight from the names list by position; getView shows each name in a one-line row
 * whose tap sends that name through the static SimpleIME.currentInputConnection, which must be set
 * by then.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.emojikeyboard.themes.SimpleIME;

import java.util.ArrayList;

/**
 * The saved messages in the keyboard. A tap types the message into the current editor.
 */
@SuppressLint("WrongConstant")
public class CategoryAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> names;

    // The id list is accepted but not used.
    public CategoryAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(android.R.layout.simple_list_item_1, null);
        }
        ((TextView) view).setText(this.names.get(i));
        // The row's id stores its position so the click handler can read the message back; a
        // reused row gets its new position, so a row recycled for position 7 types names.get(7).
        view.setId(i);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cursor position of 1 leaves the cursor just after the typed text.
                SimpleIME.currentInputConnection.commitText(CategoryAdapter.this.names.get(view.getId()), 1);
            }
        });
        return view;
    }
}
