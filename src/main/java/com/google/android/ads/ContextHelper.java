package com.google.android.ads;

import android.app.Activity;
import android.content.Context;

public class ContextHelper {

  /**
   * The application context, or null when the activity is finishing or destroyed.
   */
  public Context getValidContext(Activity activity) {
    if (activity.isFinishing() || activity.isDestroyed()) {
      return null;
    }
    return activity.getApplicationContext();
  }
}
