/*
 * Dims the whole screen by adding a black overlay window whose alpha comes from NightPreferences.
 * onCreate builds the view, colors it, measures the display plus the system bars, and adds the
 * view as an overlay that lets touches pass through. onStartCommand repaints it with the current
 * dim level, and onDestroy removes it only if it was added. The size helpers depend on resources
 * and windowManager, which onCreate sets first. Unlike the filter service, it records no running
 * state.
 */
package com.alvodex.NightService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class NightService extends Service {
    private WindowManager windowManager;
    /**
     * Built once in onCreate and shared by onStartCommand and onDestroy.
     */
    private View overlayView;


    private Resources resources;
    private boolean portrait, landscape;
    /**
     * -1 marks a height that has not been looked up yet; each is cached after its first lookup.
     */
    private int statusBarHeight = -1;
    private int navigationBarHeight = -1;
    private NightPreferences nightPrefs;
    /**
     * Sizes in dp used only when the platform dimen cannot be found.
     */
    private static int DEFAULT_STATUS_BAR_DP = 25;
    private static int DEFAULT_NAVIGATION_BAR_DP = 48;
    /**
     * Pixels = dp × display density, truncated. For example, 48 dp at density 3.0 is 144 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * getIdentifier returns 0 when navigation_bar_height does not exist, so the converted 48 dp
     * default is cached instead.
     */
    private int getNavigationBarHeight() {
        if (navigationBarHeight == -1) {
            int resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = this.resources.getDimensionPixelSize(resourceId);
                System.out.println("Found Navigation Bar Height: " + navigationBarHeight);
            } else {
                navigationBarHeight = dpToPx(DEFAULT_NAVIGATION_BAR_DP);
                System.out.println("Using default Navigation Bar Height: " + navigationBarHeight);
            }
        }
        return navigationBarHeight;
    }

    /**
     * Same scheme as the navigation bar, using status_bar_height or 25 dp.
     */
    private int getStatusBarHeight() {
        if(statusBarHeight == -1){
            int resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0){
                statusBarHeight = this.resources.getDimensionPixelSize(resourceId);
                System.out.println("Found Status Bar Height: " + statusBarHeight);
            } else{
                statusBarHeight = dpToPx(DEFAULT_STATUS_BAR_DP);
                System.out.println("Using default Status Bar Height: " + statusBarHeight);
            }
        }
        return statusBarHeight;
    }
    /**
     * Display height plus both bar heights. For example, 1920 + 72 + 144 = 2136 px.
     */
    int getScreenHeight() {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Before API 17, getRealMetrics is not called, so the metrics object stays as constructed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            display.getRealMetrics(metrics);
        }
        if(portrait) {
            return metrics.heightPixels + getStatusBarHeight() + getNavigationBarHeight();
        } else{
            return metrics.heightPixels + getStatusBarHeight() + getNavigationBarHeight();
        }
    }

    /**
     * Display width plus both bar heights. For example, 1080 + 72 + 144 = 1296 px.
     */
    int getScreenWidth() {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            display.getRealMetrics(metrics);
        }
        if(landscape) {
            return metrics.widthPixels + getStatusBarHeight() + getNavigationBarHeight();
        } else{
            return metrics.widthPixels + getStatusBarHeight() + getNavigationBarHeight();
        }
    }

    // State values of Night Service
    public static int STATE_RUNNING=0;
    public static int STATE_STOPPED=1;

    public NightService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started and stopped.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Unlike the filter service, the preferences and view here use the service itself as their
        // Context.
        this.nightPrefs = new NightPreferences(this);

        this.overlayView = new LinearLayout(this);
        int color = nightPrefs.getColor();
        this.overlayView.setBackgroundColor(color);

        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Set before the size helpers run, because dpToPx and the bar-height getters read it.
        this.resources = getApplicationContext().getResources();
        this.portrait = this.resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        this.landscape = this.resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Android 8.0 and later take TYPE_APPLICATION_OVERLAY; earlier versions use
        // TYPE_SYSTEM_OVERLAY below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            try{
                // Width and height are both screen width plus screen height, giving a square
                // window: with the numbers above, 1296 + 2136 = 3432 px per side, larger than the
                // screen in either orientation. The window takes no focus or touches, and
                // TRANSLUCENT lets the black's alpha dim what lies beneath.
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        getScreenWidth() + getScreenHeight(),
                        getScreenWidth() + getScreenHeight(),
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        PixelFormat.TRANSLUCENT);
                // A local manager from the application context hides the field here; onDestroy
                // removes the view through the field.
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(overlayView, params);
            }
            catch (WindowManager.BadTokenException e) {
                // Only BadTokenException is caught in this branch, for example when overlay
                // permission is missing; it is logged and the view stays unattached.
                e.printStackTrace();
            }
        } else{
            try {
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        getScreenWidth() + getScreenHeight(),
                        getScreenWidth() + getScreenHeight(),
                        WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        PixelFormat.TRANSLUCENT);

                windowManager.addView(overlayView, params);
            }
            catch (Exception e) {
                // Any Exception from addView is logged here, and the view stays unattached.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view has a parent only if addView in onCreate succeeded; without the overlay
        // permission it was never added, and removeView would throw.
        if (overlayView.getParent() != null)
            windowManager.removeView(overlayView);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start re-reads the dim level, so a repeat startService applies a changed level to
        // the existing view instead of adding another.
        int color = nightPrefs.getColor();
        this.overlayView.setBackgroundColor(color);
        return super.onStartCommand(intent, flags, startId);
    }
}
