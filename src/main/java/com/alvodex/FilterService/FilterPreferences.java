/*
 * Persists the filter's slider position and four ARGB color components in a private
 * SharedPreferences file, and packs the components into one color int for the overlay.
 */
package com.alvodex.FilterService;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class FilterPreferences {
    private SharedPreferences prefs;

    public FilterPreferences(Context context) {
        prefs = context.getSharedPreferences("SCREEN_FILTER_PREF", Context.MODE_PRIVATE);
    }

    private void writeInt(String name, int value){
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after a set already sees the new value.
        prefs.edit().putInt(name, value).apply();
    }
    private int readInt(String name, int defValue){
        return prefs.getInt(name, defValue);
    }
    public int getDensity() {
        return readInt("slider", 51);
    }
    public int getRed() { return readInt("red", 37); }
    public int getGreen() { return readInt("green", 16); }
    public int getBlue() { return readInt("blue", 5); }
    public int getAlpha() { return readInt("alpha", 51); }

    public void setDensity(int sliderValue) { writeInt("slider", sliderValue); }
    public void setRed(int red) { writeInt("red", red); }
    public void setGreen(int green) { writeInt("green", green); }
    public void setBlue(int blue) { writeInt("blue", blue); }
    public void setAlpha(int alpha) { writeInt("alpha", alpha); }

    /**
     * Reads all four components on each call; each should be in 0–255, since each is shifted into
     * its own byte of the int. With the defaults, argb(51, 37, 16, 5) packs to 0x33251005.
     */
    public int getColor() {return Color.argb(getAlpha(), getRed(), getGreen(), getBlue());}
}
