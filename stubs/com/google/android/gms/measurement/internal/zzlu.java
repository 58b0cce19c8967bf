/*
 * Stand-in for com.google.android.gms.measurement.internal.zzlu of play-services-measurement 22.1.2, which
 * Maven Central does not serve (22.1.0 is served but names this type zzmu): the helper AppMeasurementService
 * hands its lifecycle to. No measurement backend ships with the app, so a start has no events to upload:
 * each started intent is finished at once through the host's callbacks, and there is no binder to hand out.
 */
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public final class zzlu<T extends Context & zzly> {
    private final T zza;

    public zzlu(T host) {
        if (host == null) {
            throw new NullPointerException("host");
        }
        this.zza = host;
    }

    /** onCreate: nothing to set up without a backend. */
    public final void zza() {
    }

    /** onDestroy: nothing to release. */
    public final void zzb() {
    }

    /** onStartCommand: finishes the intent and stops the host for this start. */
    public final int zza(Intent intent, int flags, int startId) {
        if (intent != null) {
            zza.zza(intent);
        }
        zza.zza(startId);
        return Service.START_NOT_STICKY;
    }

    /** onBind: no measurement service binder exists here. */
    public final IBinder zza(Intent intent) {
        return null;
    }

    /** onRebind. */
    public final void zzb(Intent intent) {
    }

    /** onUnbind: asks for onRebind when a client binds again. */
    public final boolean zzc(Intent intent) {
        return intent != null;
    }
}
