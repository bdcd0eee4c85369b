/*
 * Interface whose one method hands a lifecycle-callbacks object to the implementer.
 */
package com.google.android.ads;

import android.app.Application;

interface LifecycleCallbacks {
    void dispatch(Application.ActivityLifecycleCallbacks callbacks);
}
