/*
 * Fills one grid cell per drawable resource id, setting it as the cell's image rather than its
 * background, and stores the position in each cell's view id. It has no click handling of its own;
 * BackgroundPickClickListener pairs it with a GridView item click listener.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.samsung.emojikeyboard.themes.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyImageAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> keyImages;
    public KeyImageViewHolder holder;

    @Override
    public int getCount() {
        return this.keyImages.size();
    }

    @Override
    public Object getItem(int i) {
        return this.keyImages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public KeyImageAdapter(Context context, ArrayList<Integer> keyImages) {
        this.context = context;
        this.keyImages = keyImages;
        this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    public static class KeyImageViewHolder {
        public ImageView imageView;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_key_bg, null);
        }
        // The holder is rebuilt on every call, so the views are looked up again even for recycled
        // cells.
        this.holder = new KeyImageViewHolder();
        this.holder.imageView = (ImageView) view.findViewById(R.id.iv_key_bg);
        this.holder.imageView.setImageResource(this.keyImages.get(i));
        // The id is the position, so the fourth cell gets id 3.
        view.setId(i);
        return view;
    }
}
