package com.welrotec.ddl.dev;

import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's view of MainActivity once its integrity check has failed: attachBaseContext attaches the base
 * context, as MainActivity's first statement does, so that the later lifecycle steps can run behind the
 * check. Only tests and the start use it; the check itself is shown failing without it.
 */
@Implements(MainActivity.class)
public class HostAfterIntegrityCheck extends ShadowActivity {
    @RealObject
    private MainActivity activity;

    @Implementation
    public void attachBaseContext(Context base) {
        Shadow.directlyOn(activity, ContextWrapper.class, "attachBaseContext", ClassParameter.from(Context.class, base));
    }
}
