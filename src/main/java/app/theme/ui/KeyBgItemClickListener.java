package app.theme.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class KeyBgItemClickListener implements AdapterView.OnItemClickListener {

    public final ThemeFragment owner;

    public final Dialog dialog;

    public KeyBgItemClickListener(ThemeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.dialog.dismiss();
        // The position indexes keyIconIds, so that list must match the adapter's items in order and
        // size. A position past its end throws IndexOutOfBoundsException.
        this.owner.editor.putInt("key_bg2", this.owner.keyIconIds.get(position));
        this.owner.editor.commit();
        Toast.makeText(this.owner.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        this.owner.applyThemeSettings();
    }
}
