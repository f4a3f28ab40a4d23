/*
 * Holds process-wide static state shared between screens: the current selection string, a category
 * adapter, lists of resource ids and names, and a helper that starts an activity.
 */
package app.keyboard.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import app.keyboard.adapters.CategoryAdapter;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class AppGlobals {
    public static String currentSelection = "";
    public static CategoryAdapter themeAdapter;

    public static ArrayList<Integer> backgroundIds = new ArrayList<>();

    public static ArrayList<Integer> themeIds = new ArrayList<>();

    public static ArrayList<String> languageNames = new ArrayList<>();

    public static ArrayList<String> languageCodes = new ArrayList<>();

    public static ArrayList<Integer> languageIds = new ArrayList<>();

    public static ArrayList<String> keyNames = new ArrayList<>();

    public static ArrayList<Integer> selectedIds = new ArrayList<>();


    public  static  void  launchActivity(Context context, Class activityClass){
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK lets a context that is not an activity, such as an input service, start the
        // activity; CLEAR_TOP reuses an existing instance in the task by finishing the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
