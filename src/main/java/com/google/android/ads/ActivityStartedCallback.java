/*
 * Wraps one Activity so dispatch can deliver it to any given lifecycle callbacks as an
 * activity-started notification.
 */
package com.google.android.ads;

import android.app.Activity;
import android.app.Application;

final class ActivityStartedCallback implements LifecycleCallbacks {
    final Activity activity;

    ActivityStartedCallback(ActivityHolder activityHolder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStarted(this.activity);
    }
}
