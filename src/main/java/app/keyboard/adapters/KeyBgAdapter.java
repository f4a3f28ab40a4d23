/*
 * Shows a grid of key background drawables and saves the tapped one as the keyboard's key
 * background. Each cell's view id holds its position. On click that position picks the drawable
 * resource id, which is written under key_bg in the photo_keyboard preferences before the keyboard
 * view is redrawn. KeyboardDemoAdapter reads the same key to draw its preview rows.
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
import android.widget.Toast;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyBgAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> keyBgs;
    public KeyBgViewHolder holder;
    /**
     * Created once in the constructor and shared by every cell's click handler, so all cells write
     * through the same editor.
     */
    public SharedPreferences.Editor editor;

    @Override
    public int getCount() {
        return this.keyBgs.size();
    }

    @Override
    public Object getItem(int i) {
        return this.keyBgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public KeyBgAdapter(Context context, ArrayList<Integer> keyBgs) {
        this.context = context;
        this.keyBgs = keyBgs;
        this.editor = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    public static class KeyBgViewHolder {
        public ImageView imageView;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_key_bg, null);
        }
        this.holder = new KeyBgViewHolder();
        this.holder.imageView = (ImageView) view.findViewById(R.id.iv_key_bg);
        // Each list entry is a drawable resource id, applied as the cell's background rather than
        // its image.
        this.holder.imageView.setBackgroundResource(this.keyBgs.get(i));
        view.setId(i);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBgAdapter.this.editor.putInt("key_bg", KeyBgAdapter.this.keyBgs.get(view.getId()));
                // commit writes synchronously, so the new key_bg value is stored before
                // refreshKeyboardView is called.
                KeyBgAdapter.this.editor.commit();
                Toast.makeText(KeyBgAdapter.this.context, "Key Set Successfully", Toast.LENGTH_SHORT).show();
                SimpleIME.refreshKeyboardView();
               
            }
        });
        return view;
    }
}
