package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Puts a menu layout into an activity as a left drawer that the toolbar's navigation button opens
 * and closes. Call it after setContentView; the activity then finds the menu's views with
 * findViewById.
 */
public class NavigationDrawerBuilder {

    private static final String STATE_OPEN = "app.navigation.drawerOpen";

    private Activity activity;
    private Toolbar toolbar;
    private boolean swipeEnabled = true;
    private boolean shadowEnabled = true;
    private boolean openAtStart;
    private int layoutId;

    public NavigationDrawerBuilder(Activity activity) {
        this.activity = activity;
    }

    public NavigationDrawerBuilder setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    /**
     * With swipe disabled the drawer opens only from the toolbar's button.
     */
    public NavigationDrawerBuilder setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        return this;
    }

    /**
     * With the shadow disabled no scrim darkens the content while the drawer is open.
     */
    public NavigationDrawerBuilder setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        return this;
    }

    /**
     * Reopens the drawer if it was open when the activity saved this state; null on a fresh start.
     */
    public NavigationDrawerBuilder restoreState(Bundle savedInstanceState) {
        openAtStart = savedInstanceState != null && savedInstanceState.getBoolean(STATE_OPEN);
        return this;
    }

    public NavigationDrawerBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NavigationDrawer build() {
        // The content view moves into the drawer layout, which takes its place.
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);
        DrawerLayout layout = new DrawerLayout(activity);
        layout.addView(content);
        View menu = LayoutInflater.from(activity).inflate(layoutId, layout, false);
        ((DrawerLayout.LayoutParams) menu.getLayoutParams()).gravity = GravityCompat.START;
        layout.addView(menu);
        root.addView(layout);

        if (!swipeEnabled)
            layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (!shadowEnabled)
            layout.setScrimColor(Color.TRANSPARENT);

        final NavigationDrawer drawer = new NavigationDrawer(layout, menu);
        if (toolbar != null) {
            toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (drawer.isOpen())
                        drawer.closeDrawer(true);
                    else
                        drawer.openDrawer(true);
                }
            });
        }
        if (openAtStart)
            drawer.openDrawer(false);

        // Saves the open state with the activity's own state, for restoreState after recreation.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
                if (saved == activity)
                    outState.putBoolean(STATE_OPEN, drawer.isOpen());
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity)
                    destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override public void onActivityCreated(Activity a, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
        });
        return drawer;
    }
}
