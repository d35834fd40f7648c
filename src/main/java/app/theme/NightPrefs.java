/*
 * Keeps a first-launch flag in the private "night_preference" file, read and written through
 * static methods that share one handle.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class NightPrefs {

    /**
     * Set only by the constructor. Before any NightPrefs exists it is null, so the setter does
     * nothing and the getter reports true; each new instance replaces the handle for everyone.
     */
    private static SharedPreferences prefs;

    public NightPrefs(Context context) {
        prefs = context.getSharedPreferences("night_preference", Context.MODE_PRIVATE);
    }

    public static void setFirstTimeLaunch(boolean isFirstTime) {
        if(prefs == null)
            return;
        SharedPreferences.Editor editor = prefs.edit();
        if(editor == null)
            return;
        editor.putBoolean("FIRST_TIME_LAUNCH", isFirstTime);
        editor.apply();
    }

    public static boolean isFirstTimeLaunch() {
        if(prefs == null)
            return true;
        return prefs.getBoolean("FIRST_TIME_LAUNCH", true);
    }
}
