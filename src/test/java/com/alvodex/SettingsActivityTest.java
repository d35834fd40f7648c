/*
 * Drives SettingsActivity through its colour-temperature presets, the density and dim sliders, the
 * advice and overlay-permission dialogs, the one-minute stop countdown and the drawer. Checks
 * cover the values stored in FilterPreferences and NightPreferences, the services Host records as
 * started or stopped, and the view state. setUp grants the overlay permission and resets the
 * static service state and stop flag, because static fields keep their values from one test to the
 * next. start builds a fresh activity, so reopening the screen means calling start again.
 */
package com.alvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvodex.Activity.HelpActivity;
import com.alvodex.Activity.SettingsActivity;
import com.alvodex.FilterService.FilterPreferences;
import com.alvodex.FilterService.ScreenFilterService;
import com.alvodex.NightService.NightPreferences;
import com.alvodex.NightService.NightService;
import com.rey.material.widget.Slider;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static final String FILTER = ScreenFilterService.class.getName();
    private static final String NIGHT = NightService.class.getName();

    /**
     * Parallel arrays in preset order: buttons[i], activeImages[i] and kelvins[i] describe the
     * same preset, so all three must change together.
     */
    private final int[] buttons = {R.id.btnColorTemp_night, R.id.btnColorTemp_candle, R.id.btnColorTemp_sunrise,
            R.id.btnColorTemp_incandescent_lamp, R.id.btnColorTemp_nature, R.id.btnColorTemp_fluorescent_lamp,
            R.id.btnColorTemp_sunlight};
    private final int[] activeImages = {R.drawable.ic_color_temp_night_active, R.drawable.ic_color_temp_candle_active,
            R.drawable.ic_color_temp_sunrise_active, R.drawable.ic_color_temp_incandescent_lamp_active,
            R.drawable.ic_color_temp_nature_active, R.drawable.ic_color_temp_fluorescent_lamp_active,
            R.drawable.ic_color_temp_sunlight_active};
    private final String[] kelvins = {"700K", "1800K", "2000K", "2800K", "3400K", "3500K", "4800K"};

    private Application app;
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;
    private FilterPreferences filter;
    private NightPreferences night;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted by default; the permission test revokes it before start.
        ShadowSettings.setCanDrawOverlays(true);
        ScreenFilterService.state = ScreenFilterService.STATE_STOPPED;
        SettingsActivity.stopRequested = false;
        filter = new FilterPreferences(app);
        night = new NightPreferences(app);
    }

    /**
     * Each call builds a new activity and replaces both fields; earlier activities are left as
     * they are.
     */
    private SettingsActivity start() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Slider slider(int id) {
        return activity.findViewById(id);
    }

    private int image(int id) {
        // Images are compared by the drawable resource each background was loaded from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private void idle(int seconds) {
        // Moves the looper clock forward and runs the tasks that fall due, such as countdown ticks
        // and dialog dismissals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void presetStoresItsColourAndStartsBothServices() {
        start();
        click(R.id.btnColorTemp_candle);

        assertEquals(activity.getString(R.string.settings_colorTemperature_select_candle), ShadowToast.getTextOfLatestToast());
        // The tapped preset shows its active image, while the others keep their plain image.
        assertEquals(R.drawable.ic_color_temp_candle_active, image(R.id.btnColorTemp_candle));
        assertEquals(R.drawable.ic_color_temp_night, image(R.id.btnColorTemp_night));
        assertEquals("1800K", text(R.id.txtView_colorTemperature_value).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.txtView_colorTemperature_value).getVisibility());
        // The candle preset sets density 35, and 35 + 100 gives alpha 135.
        assertEquals(35, slider(R.id.densitySlider).getValue());
        assertEquals(237, filter.getRed());
        assertEquals(64, filter.getGreen());
        assertEquals(15, filter.getBlue());
        assertEquals(35, filter.getDensity());
        assertEquals(135, filter.getAlpha());
        // Both the filter and the night service are started by a preset tap.
        List<String> started = Host.startedServices();
        assertTrue(started.contains(FILTER));
        assertTrue(started.contains(NIGHT));
    }

    @Test
    public void densitySliderStoresDensityAndAlphaByItsRule() {
        start();
        // Each pair is a slider value and the expected alpha. 0 stays 0, while 35 and 120 give 135
        // and 220, which is 100 more.
        int[][] cases = {{0, 0}, {35, 135}, {120, 220}};
        for (int[] c : cases) {
            // The queue is drained first, so only the start caused by this change is compared.
            Host.startedServices();
            slider(R.id.densitySlider).setValue(c[0], false);
            assertEquals("%" + c[0], text(R.id.txtView_density_value).getText().toString());
            assertEquals(c[0], filter.getDensity());
            assertEquals(c[1], filter.getAlpha());
            // A density change starts the filter service alone.
            assertEquals(List.of(FILTER), Host.startedServices());
        }

        // The night preset asks for 200; the slider's top, 150, is the highest alpha, 250.
        click(R.id.btnColorTemp_night);
        // The request is capped at the slider's 150, which gives alpha 150 + 100 = 250.
        assertEquals("%150", text(R.id.txtView_density_value).getText().toString());
        assertEquals(150, filter.getDensity());
        assertEquals(250, filter.getAlpha());
    }

    @Test
    public void dimSliderStoresThreeTimesItsValueAndRunsTheDimServiceOnlyWithTheFilter() {
        start();
        // With the filter stopped, the dim level is still stored, at 3 × 10 = 30, but no service
        // starts.
        slider(R.id.screen_dimSlider).setValue(10, false);
        assertEquals(30, night.getDimLevel());
        assertEquals(List.of(), Host.startedServices());

        // Marking the filter as running is what lets a dim change start the night service.
        ScreenFilterService.state = ScreenFilterService.STATE_RUNNING;
        slider(R.id.screen_dimSlider).setValue(20, false);
        assertEquals("%20", text(R.id.txtView_screen_dim_value).getText().toString());
        assertEquals(60, night.getDimLevel());
        assertEquals(List.of(NIGHT), Host.startedServices());

        // A dim of 0 stores 0 and stops the night service.
        slider(R.id.screen_dimSlider).setValue(0, false);
        assertEquals(0, night.getDimLevel());
        assertEquals(List.of(NIGHT), Host.stoppedServices());
    }

    @Test
    public void colourAdviceDialogStopsShowingOnceDeclined() {
        start();
        // The fluorescent and sunlight presets both show the advice dialog.
        click(R.id.btnColorTemp_fluorescent_lamp);
        AlertDialog advice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(advice.isShowing());
        advice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissing the dialog posts work to the looper, so one second is idled before the next
        // tap.
        idle(1);

        click(R.id.btnColorTemp_sunlight);
        advice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(advice.isShowing());
        advice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
        // Declining writes dialogShow false into the "preferences" file.
        assertFalse(app.getSharedPreferences("preferences", 0).getBoolean("dialogShow", true));

        // Comparing the number of shown dialogs proves that neither tap opened another one.
        int shown = ShadowDialog.getShownDialogs().size();
        click(R.id.btnColorTemp_fluorescent_lamp);
        click(R.id.btnColorTemp_sunlight);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutOverlayPermissionABoldDialogOpensTheSystemScreen() {
        // The permission is revoked before start, so creating the activity shows the permission
        // dialog.
        ShadowSettings.setCanDrawOverlays(false);
        start();
        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(permission.isShowing());
        CharSequence message = ((TextView) permission.findViewById(android.R.id.message)).getText();
        StyleSpan[] spans = ((Spanned) message).getSpans(0, message.length(), StyleSpan.class);
        // The message carries a bold StyleSpan; the first span is checked.
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(activity.getString(R.string.permissionMessage), message.toString());

        // A preset tapped without the permission asks again and changes nothing.
        click(R.id.btnColorTemp_night);
        // Tapping a preset without the permission opens a new dialog instead of applying the
        // preset.
        assertTrue(ShadowDialog.getLatestDialog() != permission);
        // Red keeps the value read with nothing stored, and no service starts.
        assertEquals(37, filter.getRed());
        assertEquals(List.of(), Host.startedServices());

        permission.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());
        // The settings screen opens for this app's own package URI.
        assertEquals("package:com.alvodex", opened.getDataString());
    }

    @Test
    public void reopenedSettingsShowEveryStoredPreset() {
        // For each preset: pick it and store a dim of 20. With the filter reported stopped and no
        // permission, a reopened screen marks nothing. With the permission back and the filter
        // running, a reopened screen restores the preset's image, label, density and dim.
        for (int i = 0; i < buttons.length; i++) {
            start();
            click(buttons[i]);
            ScreenFilterService.state = ScreenFilterService.STATE_RUNNING;
            // A slider value of 20 is stored as 60 and read back as 20.
            slider(R.id.screen_dimSlider).setValue(20, false);
            // The density that the preset set is recorded here for the comparison after the
            // reopen.
            int density = filter.getDensity();
            ScreenFilterService.state = ScreenFilterService.STATE_STOPPED;
            ShadowSettings.setCanDrawOverlays(false);
            start();
            assertEquals("not running: nothing marked", R.drawable.ic_color_temp_night, image(R.id.btnColorTemp_night));

            ShadowSettings.setCanDrawOverlays(true);
            ScreenFilterService.state = ScreenFilterService.STATE_RUNNING;
            start();
            // The kelvin label serves as the failure message, naming the preset that failed.
            assertEquals(kelvins[i], activeImages[i], image(buttons[i]));
            assertEquals(kelvins[i], text(R.id.txtView_colorTemperature_value).getText().toString());
            assertEquals(density, slider(R.id.densitySlider).getValue());
            assertEquals("%" + density, text(R.id.txtView_density_value).getText().toString());
            assertEquals(20, slider(R.id.screen_dimSlider).getValue());
            assertEquals("%20", text(R.id.txtView_screen_dim_value).getText().toString());
            ScreenFilterService.state = ScreenFilterService.STATE_STOPPED;
        }
    }

    @Test
    public void stopAppTimerCountsAMinuteWithTheServicesStopped() {
        start();
        click(R.id.layout_stopApp);
        // With the filter stopped, a tap starts no countdown, so the stop button stays invisible.
        assertEquals("the filter is off: no countdown", View.INVISIBLE, activity.findViewById(R.id.btn_timerStop).getVisibility());

        ScreenFilterService.state = ScreenFilterService.STATE_RUNNING;
        click(R.id.layout_stopApp);
        idle(1);
        // One second into the 60-second countdown, the title reads 00:59. Both services are
        // stopped, the stop button appears and the row is disabled.
        assertEquals("00:59", text(R.id.txtView_schedule_title_stopApp).getText().toString());
        assertTrue(Host.stoppedServices().containsAll(List.of(FILTER, NIGHT)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_timerStop).getVisibility());
        assertFalse(activity.findViewById(R.id.layout_stopApp).isEnabled());

        // The queue is drained, so only the restarts made when the countdown ends are checked.
        Host.startedServices();
        // 60 more seconds end the countdown: the title comes back and both services start again.
        idle(60);
        assertEquals(activity.getString(R.string.settings_schedule_stopApp), text(R.id.txtView_schedule_title_stopApp).getText().toString());
        assertTrue(Host.startedServices().containsAll(List.of(FILTER, NIGHT)));
        assertTrue(activity.findViewById(R.id.layout_stopApp).isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_timerStop).getVisibility());
    }

    @Test
    public void stopButtonCancelsTheTimerAfterRecreationToo() {
        ScreenFilterService.state = ScreenFilterService.STATE_RUNNING;
        start();
        click(R.id.layout_stopApp);
        idle(10);
        // The countdown has to carry on after recreation, on the new activity.
        controller.recreate();
        activity = controller.get();
        idle(1);
        // The deadline is wall-clock time, which the looper's clock does not move.
        assertTrue(text(R.id.txtView_schedule_title_stopApp).getText().toString().matches("00:5\\d"));

        // The stop button restarts both services at once, and no further stops follow within the
        // next 5 seconds.
        click(R.id.btn_timerStop);
        assertTrue(Host.startedServices().containsAll(List.of(FILTER, NIGHT)));
        Host.stoppedServices();
        idle(5);
        assertEquals(List.of(), Host.stoppedServices());
        assertEquals(activity.getString(R.string.settings_schedule_stopApp), text(R.id.txtView_schedule_title_stopApp).getText().toString());
    }

    @Test
    public void timerGoesOnAcrossStopAndStart() {
        ScreenFilterService.state = ScreenFilterService.STATE_RUNNING;
        start();
        click(R.id.layout_stopApp);
        idle(5);
        controller.pause().stop();
        // Stopping the activity keeps timerRunning true in the "prefs" file.
        assertTrue(app.getSharedPreferences("prefs", 0).getBoolean("timerRunning", false));
        idle(5);
        // The queue is drained, so the stops checked after start come from resuming the countdown.
        Host.stoppedServices();
        controller.start();
        idle(1);
        assertTrue(text(R.id.txtView_schedule_title_stopApp).getText().toString().matches("00:5\\d"));
        assertTrue(Host.stoppedServices().containsAll(List.of(FILTER, NIGHT)));

        // Back after the minute has passed: the countdown's end is caught up on start.
        controller.pause().stop();
        // An end time one second in the past stands for coming back after the minute is over.
        app.getSharedPreferences("prefs", 0).edit().putLong("endTime", System.currentTimeMillis() - 1000).commit();
        Host.startedServices();
        controller.start();
        assertTrue(Host.startedServices().containsAll(List.of(FILTER, NIGHT)));
        assertEquals(activity.getString(R.string.settings_schedule_stopApp), text(R.id.txtView_schedule_title_stopApp).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_timerStop).getVisibility());
        assertTrue(activity.findViewById(R.id.layout_stopApp).isEnabled());
    }

    @Test
    public void drawerAndBackLeadToMainAndHelp() {
        start();
        // Entry 0 restarts MainActivity as a new, cleared task, and entry 2 opens Help.
        Host.clickMenuEntry(activity, 0);
        Host.assertRestartsMain(activity);

        Host.clickMenuEntry(activity, 2);
        assertEquals(HelpActivity.class.getName(), Host.nextStarted(activity));
        // Entry 1 is this screen, so nothing starts.
        Host.clickMenuEntry(activity, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back also restarts MainActivity as a new, cleared task.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.assertRestartsMain(activity);
    }
}
