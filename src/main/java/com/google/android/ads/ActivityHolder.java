/*
 * Relays activity starts from the Application to the listeners added through addListener. Once
 * registered as lifecycle callbacks, it answers onActivityStarted by building a new
 * ActivityStartedCallback from itself and the started activity for each listener and dispatching
 * it to that listener. Every other lifecycle event is ignored.
 */
package com.google.android.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered on the Application by its caller; reports each started activity to its listeners.
 */
final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so a listener added while a start is being relayed does not disturb that
     * loop; it is reached from the next start on.
     */
    private final List<Application.ActivityLifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();

    void addListener(Application.ActivityLifecycleCallbacks listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            new ActivityStartedCallback(this, activity).dispatch(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
