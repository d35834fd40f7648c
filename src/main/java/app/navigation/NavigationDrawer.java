/*
 * Wraps one DrawerLayout and the menu view it holds, so callers open, close and query that drawer
 * by its menu view. NavigationDrawerBuilder creates it through the package-private constructor.
 */
package app.navigation;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The left drawer that NavigationDrawerBuilder puts around an activity's content.
 */
public class NavigationDrawer {

    private DrawerLayout layout;
    private View menu;

    NavigationDrawer(DrawerLayout layout, View menu) {
        this.layout = layout;
        this.menu = menu;
    }

    public void closeDrawer(boolean animated) {
        layout.closeDrawer(menu, animated);
    }

    void openDrawer(boolean animated) {
        layout.openDrawer(menu, animated);
    }

    boolean isOpen() {
        return layout.isDrawerOpen(menu);
    }
}
