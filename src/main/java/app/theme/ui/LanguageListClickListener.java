/*
 * Replaces the more-settings panel with the selected-languages panel and fills its list from the
 * database. The shared AppGlobals language lists are emptied and the names of rows with
 * lang_selected=1 are read back. The adapter built over them is set on the list and also kept
 * statically.
 */
package app.theme.ui;

import android.database.Cursor;
import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

import app.keyboard.adapters.LanguageAdapter2;
import app.keyboard.ads.AppGlobals;

public class LanguageListClickListener implements View.OnClickListener
{
    public final SimpleIME ime;

    public LanguageListClickListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    @Override
    public void onClick(View view)
    {
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.selectedLanguageLayout.setVisibility(View.VISIBLE);

        // All three AppGlobals lists are cleared, but only languageNames is refilled here, so
        // languageCodes and languageIds stay empty after this click.
        AppGlobals.languageNames.clear();
        AppGlobals.languageCodes.clear();
        AppGlobals.languageIds.clear();

        // Collect the names of all selected languages
        Cursor cursor = ime.emojiLoader.getReadableDatabase()
                .rawQuery("select lang_name from language where lang_selected=1", null);
        while (cursor.moveToNext())
        {
            AppGlobals.languageNames.add(cursor.getString(0));
        }
        // The cursor is closed once every row has been read, before the adapter is built over the
        // collected names.
        cursor.close();

        LanguageAdapter2 adapter = new LanguageAdapter2(ime.getApplicationContext(), AppGlobals.languageNames);
        // The same adapter is also kept in the static SimpleIME.languageAdapter.
        SimpleIME.languageAdapter = adapter;

        ime.selectedLanguageList.setAdapter(adapter);
    }
}
