/*
 * Stand-in for com.google.android.gms.measurement.internal.zzly of play-services-measurement 22.1.2, which
 * Maven Central does not serve (22.1.0 is served but names this type zzmy). The host callbacks a
 * measurement service gives its helper zzlu; only the members AppMeasurementService implements.
 */
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;
import android.content.Intent;

public interface zzly {
    /** The intent's work is done: release what its sender held for it (the wakeful intent). */
    void zza(Intent intent);

    /** A job's work is done. */
    void zza(JobParameters parameters, boolean reschedule);

    /** Stops the host if startId is its latest start. */
    boolean zza(int startId);
}
