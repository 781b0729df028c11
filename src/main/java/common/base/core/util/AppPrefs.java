package common.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in one SharedPreferences file. init runs in the Application.
 */
public class AppPrefs {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The saved works as a JSON list of WorkItem, or "" when none were saved.
     */
    public static String getWorksJson() {
        return prefs.getString("works", "");
    }

    public static void saveWorksJson(String json) {
        prefs.edit().putString("works", json).apply();
    }
}
