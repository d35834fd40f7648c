package com.alvodex.Schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alvodex.FilterService.ScreenFilterService;
import com.alvodex.NightService.NightService;

/**
 * Counterpart of ScheduleReceiverStart. It stops both overlay services.
 */
public class ScheduleReceiverStop extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    // Receiver for Stop Screen Filter
    // This Receiver will stop the ScreenFilterService and the NightService
        // FILTER
    Intent stop = new Intent(context, ScreenFilterService.class);
    Intent iNightService = new Intent(context, NightService.class);
    // Stopping a service that is not running does nothing. Otherwise onDestroy removes its
    // overlay, and the filter service marks itself stopped.
    context.stopService(stop);
        // NIGHT MODE
    context.stopService(iNightService);
    Toast.makeText(context, "Schedule Stopping", Toast.LENGTH_LONG).show();
  }
}
