/*
 * Handles a tap on an entry of the key-background list. It closes the dialog, saves the chosen
 * resource id under key_bg, then refreshes the live keyboard and the fragment's preview.
 */
package app.theme.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class KeyBgColorItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    public final ThemeSettingsFragment fragment;
    public final Dialog                dialog;

    public KeyBgColorItemClickListener(ThemeSettingsFragment fragmentRef, Dialog dialogRef)
    {
        fragment = fragmentRef;
        dialog = dialogRef;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        dialog.dismiss();
        // position indexes fragment.keyBgColorIds, so the list items must follow that list's
        // order; tapping item 2 stores keyBgColorIds.get(2).
        fragment.editor.putInt("key_bg", fragment.keyBgColorIds.get(position));
        // commit() writes synchronously, so the refreshes below read the new value.
        fragment.editor.commit();

        Toast.makeText(fragment.getActivity(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        fragment.refreshTheme();
    }
}
