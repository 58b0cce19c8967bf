/*
 * Stand-in for com.google.android.gms.measurement.AppMeasurementReceiver of play-services-measurement
 * 22.1.2, which Maven Central does not serve. A wakeful receiver: it hands a broadcast to AppMeasurementService
 * holding a wake lock, which the service releases through completeWakefulIntent (inherited), the one member
 * the tree calls.
 */
package com.google.android.gms.measurement;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public final class AppMeasurementReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, new Intent(intent).setClass(context, AppMeasurementService.class));
    }
}
