/*
 * Holds one compile-time int constant, inlined into every class that reads it.
 */
package app.res.ids;

public final class DrawableIds {
    public static final int dimenIdA = 2131165257;
}
