/*
 * Writes debug-level log lines under a tag the caller gives or under the fixed tag Ads.
 */
package com.google.android.ads;

import android.util.Log;

public class Logger {
  static final String TAG = "Ads";

  public void log(String tag, String message) {
    Log.d(tag, message);
  }

  public static void log(String message) {
    Log.d(TAG, message);
  }
}
