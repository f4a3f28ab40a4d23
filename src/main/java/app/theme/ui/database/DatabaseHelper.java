package app.theme.ui.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved messages are kept in "category" and the keyboard languages in "language". The language
 * rows hold the names LanguageAdapter2 knows, and only English is selected at first.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "keyboard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: "select *" readers take column 0 as the id and 1 as the name.
        db.execSQL("create table category (cat_id INTEGER PRIMARY KEY AUTOINCREMENT, cat_name TEXT)");
        db.execSQL("create table language (lang_id INTEGER PRIMARY KEY AUTOINCREMENT, lang_name TEXT, lang_selected INTEGER)");
        String[] languages = {"English", "English(AZERTY)", "English(QWERTZ)", "Arabic", "Hindi", "Gujarati",
                "Urdu", "Bulgarian", "Catalan", "Croatian", "Czech", "Danish", "Dutch", "French", "Finnish",
                "Georgian", "German", "Greek", "Hebrew", "Hungarian", "Indonesian", "Italian", "Japanese",
                "Korean", "Lithuanian", "Malay", "Norwegian", "Parsian", "Polish", "Portuguese", "Romenian",
                "Russian", "Serbian", "Spanish", "Slovak", "Swedish", "Tagalog", "Thai", "Turkish",
                "Ukrainian", "Vietnam"};
        for (String name : languages) {
            ContentValues values = new ContentValues();
            values.put("lang_name", name);
            values.put("lang_selected", name.equals("English") ? 1 : 0);
            db.insert("language", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
