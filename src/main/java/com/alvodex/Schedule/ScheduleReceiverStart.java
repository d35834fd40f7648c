/*
 * Starts both overlay services when its broadcast arrives, then shows a toast. Before starting
 * them, it writes each stored filter component and the dim level back to preferences.
 */
package com.alvodex.Schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alvodex.FilterService.ScreenFilterService;
import com.alvodex.FilterService.FilterPreferences;
import com.alvodex.NightService.NightPreferences;
import com.alvodex.NightService.NightService;

public class ScheduleReceiverStart extends BroadcastReceiver {
    private FilterPreferences filterPrefs;
    private NightPreferences nightPrefs;
    @Override
    public void onReceive(Context context, Intent intent) {
    filterPrefs = new FilterPreferences(context);
    nightPrefs = new NightPreferences(context);
    // Receiver for Start Screen Filter
    // This Receiver will start the ScreenFilterService and the NightService
        // FILTER
    Intent start = new Intent(context, ScreenFilterService.class);
    Intent iNightService = new Intent(context, NightService.class);
    // Each setter stores what the getter returned. A missing key is saved with its default value;
    // a present one is rewritten unchanged.
    filterPrefs.setRed(filterPrefs.getRed());
    filterPrefs.setGreen(filterPrefs.getGreen());
    filterPrefs.setBlue(filterPrefs.getBlue());
    filterPrefs.setAlpha(filterPrefs.getAlpha());
    // If the service already runs, this only reaches its onStartCommand, which repaints the
    // existing overlay.
    context.startService(start);
        // NIGHT MODE
    nightPrefs.setDimLevel(nightPrefs.getDimLevel());
        context.startService(iNightService);
    Toast.makeText(context, "Schedule Start", Toast.LENGTH_LONG).show();
  }
}
