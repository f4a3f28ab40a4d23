/*
 * Binds theme preview images into a RecyclerView and lets a tap pick one as the keyboard theme.
 * Each bound image gets its position as view id and a ThemeSelectListener, which reads this
 * adapter's editor and themeIds to save the choice.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.emojikeyboard.themes.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class PhotoKeyboardAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Assigned on each bind rather than in the constructor, so it is set once any item has been
     * bound, which happens before any item can be tapped.
     */
    public SharedPreferences.Editor editor;
    public ArrayList<Integer> themeIds;


    @Override
    public int getItemCount() {
        return this.themeIds.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PhotoViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.hor_image_item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        this.editor = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
        // ThemeSelectListener uses this id as an index into themeIds.
        photoViewHolder.image.setId(i);
        photoViewHolder.image.setImageResource(this.themeIds.get(i));
        photoViewHolder.image.setVisibility(View.VISIBLE);
        photoViewHolder.image.setOnClickListener(new ThemeSelectListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it; RecyclerView attaches it itself.
        return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.backstorelistview, viewGroup, false));
    }

    public PhotoKeyboardAdapter(ArrayList<Integer> themeIds, Context context) {
        this.themeIds = themeIds;
        this.context = context;
    }
}
