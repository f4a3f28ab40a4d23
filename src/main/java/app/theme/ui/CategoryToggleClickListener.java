/*
 * On each press, either opens the message-category panel or returns to the custom keyboard.
 * Opening reads every category row into the shared AppGlobals lists and binds them to
 * defaultMsgList; closing only changes visibility.
 */
package app.theme.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

import app.keyboard.adapters.CategoryAdapter;
import app.keyboard.ads.AppGlobals;

/**
 * Toggles the message category list on and off, using isMessageListShown as the state.
 */
public class CategoryToggleClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public CategoryToggleClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Runs on both branches: the digit key icon is reset and the other two panel flags
        // cleared, so after a press at most this panel's flag is set.
        ime.digitButtonImage.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isMoreSettingShown = false;
        SimpleIME.isDigitLayoutShown = false;
        if (!SimpleIME.isMessageListShown) {
            SimpleIME.isMessageListShown = true;
            ime.defaultMsgLayout.setVisibility(View.VISIBLE);
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.customKbdLayout.setVisibility(View.GONE);
            ime.keyboardContainer.setVisibility(View.VISIBLE);
            ime.emojiPanel.setVisibility(View.GONE);

            SimpleIME current = ime;
            SQLiteDatabase db = current.emojiLoader.getReadableDatabase();
            // Rows come newest cat_id first; column 0 is read as the integer id and column 1 as
            // the name.
            Cursor rawQuery = db.rawQuery("select * from category order by cat_id desc", null);
            // Both shared lists are emptied before refilling, so repeated opens do not stack
            // duplicates, and entry i of selectedIds stays paired with entry i of keyNames.
            AppGlobals.keyNames.clear();
            AppGlobals.selectedIds.clear();
            while (rawQuery.moveToNext()) {
                rawQuery.getString(0);
                AppGlobals.selectedIds.add(Integer.valueOf(rawQuery.getInt(0)));
                AppGlobals.keyNames.add(rawQuery.getString(1));
                // If the table is empty the loop body never runs and defaultMsgList keeps whatever
                // adapter it had before.
                AppGlobals.themeAdapter = new CategoryAdapter(current.getApplicationContext(), AppGlobals.selectedIds, AppGlobals.keyNames);
                current.defaultMsgList.setAdapter(AppGlobals.themeAdapter);
            }
            rawQuery.close();
        } else {
            SimpleIME.isMessageListShown = false;
            SimpleIME.isMoreSettingShown = false;
            SimpleIME.isDigitLayoutShown = false;
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.customKbdLayout.setVisibility(View.VISIBLE);
            ime.keyboardContainer.setVisibility(View.VISIBLE);
            ime.emojiPanel.setVisibility(View.GONE);
        }
    }
}
