/*
 * Starts ScreenFilterService and NightService through Robolectric service controllers and inspects
 * the views they add to the window manager shadow. It checks the overlay's colour, window type and
 * size, and that a later startCommand picks up changed preferences. It also checks that destroy
 * removes the overlay and that a refused overlay window does not crash either service. overlays
 * and overlayColour read the first added view.
 */
package com.alvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;

import com.alvodex.FilterService.FilterPreferences;
import com.alvodex.FilterService.ScreenFilterService;
import com.alvodex.NightService.NightPreferences;
import com.alvodex.NightService.NightService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class OverlayServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Lists the views added through the application's window manager, which is where the services
     * place their overlays.
     */
    private List<View> overlays() {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews();
    }

    private int overlayColour() {
        // The overlay's colour is read from its ColorDrawable background; at least one overlay
        // must exist.
        return ((ColorDrawable) overlays().get(0).getBackground()).getColor();
    }

    @Test
    public void screenFilterCoversTheScreenInTheStoredColour() {
        // Nothing is stored, so the service shows the colour the preferences return by default.
        FilterPreferences prefs = new FilterPreferences(app);
        ServiceController<ScreenFilterService> service = Robolectric.buildService(ScreenFilterService.class).create().startCommand(0, 1);
        // state is a static field that the service sets, so this test can read it without a
        // service instance.
        assertEquals(ScreenFilterService.STATE_RUNNING, ScreenFilterService.state);
        assertEquals(1, overlays().size());
        assertEquals(Color.argb(51, 37, 16, 5), overlayColour());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlays().get(0).getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // The overlay's width is larger than the display's height in pixels.
        assertTrue(params.width > app.getResources().getDisplayMetrics().heightPixels);

        // The new values are stored first; they appear only after the next startCommand, as the
        // second call shows.
        prefs.setRed(24);
        prefs.setGreen(24);
        prefs.setBlue(24);
        prefs.setAlpha(250);
        service.startCommand(0, 2);
        assertEquals(Color.argb(250, 24, 24, 24), overlayColour());

        service.destroy();
        // Destroying the service removes its overlay and sets the static state back to stopped.
        assertEquals(0, overlays().size());
        assertEquals(ScreenFilterService.STATE_STOPPED, ScreenFilterService.state);
    }

    @Test
    public void nightServiceDimsInBlackWithTheStoredLevel() {
        NightPreferences prefs = new NightPreferences(app);
        ServiceController<NightService> service = Robolectric.buildService(NightService.class).create().startCommand(0, 1);
        // The night overlay is black, and its alpha is the stored dim level.
        assertEquals(Color.argb(51, 0, 0, 0), overlayColour());

        // A dim level of 90 becomes an alpha of 90.
        prefs.setDimLevel(90);
        service.startCommand(0, 2);
        assertEquals(Color.argb(90, 0, 0, 0), overlayColour());

        service.destroy();
        assertEquals(0, overlays().size());
    }

    /** Refuses every overlay window, as Android does for an app without the overlay permission. */
    @Implements(value = WindowManagerImpl.class, isInAndroidSdk = false)
    public static class OverlayRefused extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Throws the same exception type the platform raises on a refused window, with the
            // window type in the message.
            throw new WindowManager.BadTokenException("permission denied for window type " + ((WindowManager.LayoutParams) params).type);
        }
    }

    @Test
    @Config(shadows = OverlayRefused.class)
    public void servicesWhoseOverlayWasRefusedStopWithoutCrashing() {
        ServiceController<ScreenFilterService> filter = Robolectric.buildService(ScreenFilterService.class).create().startCommand(0, 1);
        ServiceController<NightService> night = Robolectric.buildService(NightService.class).create().startCommand(0, 1);
        // Destroying either service after its overlay was refused must not throw, and the filter
        // still ends in the stopped state.
        filter.destroy();
        night.destroy();
        assertEquals(ScreenFilterService.STATE_STOPPED, ScreenFilterService.state);
    }
}
