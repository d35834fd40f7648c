/*
 * Sends explicit broadcasts to the schedule start and stop receivers and runs the main looper so
 * onReceive has run. It then checks which services Host recorded as started or stopped, the values
 * written to both preference files and the latest toast text.
 */
package com.alvodex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alvodex.FilterService.ScreenFilterService;
import com.alvodex.NightService.NightService;
import com.alvodex.Schedule.ScheduleReceiverStart;
import com.alvodex.Schedule.ScheduleReceiverStop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The filter service comes before the night service; list equality checks that order as well
     * as the members.
     */
    private final List<String> both = List.of(ScreenFilterService.class.getName(), NightService.class.getName());

    private void broadcast(Class<?> receiver) {
        app.sendBroadcast(new Intent(app, receiver));
        // Delivery happens on the main looper, so it is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledStartStoresTheColourAndStartsBothOverlays() {
        broadcast(ScheduleReceiverStart.class);
        assertEquals(both, Host.startedServices());
        // A -1 default makes the check fail if the receiver did not write the key.
        assertEquals(37, app.getSharedPreferences("SCREEN_FILTER_PREF", 0).getInt("red", -1));
        assertEquals(51, app.getSharedPreferences("SCREEN_FILTER_PREF_NIGHT", 0).getInt("screenDim", -1));
        assertEquals("Schedule Start", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduledStopStopsBothOverlays() {
        broadcast(ScheduleReceiverStop.class);
        assertEquals(both, Host.stoppedServices());
        assertEquals("Schedule Stopping", ShadowToast.getTextOfLatestToast());
    }
}
