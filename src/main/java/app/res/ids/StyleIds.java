/*
 * Holds three consecutive int constants, from 2130968764 to 2130968766.
 */
package app.res.ids;

public final class StyleIds {
    public static final int attrStyleA = 2130968764;
    public static final int attrStyleB = 2130968765;
    public static final int attrStyleC = 2130968766;
}
