/*
 * Stores the night-mode dim level in its own private preferences file, so its keys never mix with
 * the filter's, and turns that level into a black color.
 */
package com.alvodex.NightService;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class NightPreferences {
    private SharedPreferences prefs;

    public NightPreferences(Context context) {
        prefs = context.getSharedPreferences("SCREEN_FILTER_PREF_NIGHT", Context.MODE_PRIVATE);
    }

    private void writeInt(String name, int value){
        prefs.edit().putInt(name, value).apply();
    }
    private int readInt(String name, int defValue){
        return prefs.getInt(name, defValue);
    }
    public int getDimLevel() {
        return readInt("screenDim", 51);
    }

    public void setDimLevel(int dimLevel) { writeInt("screenDim", dimLevel); }

    /**
     * The dim level becomes the alpha byte and all color channels are zero, so the default 51
     * gives 0x33000000.
     */
    public int getColor() { return Color.argb(getDimLevel(), 0, 0, 0); }
}
