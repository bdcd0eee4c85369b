/*
 * Tells whether the device has an active network that is connected, asking the ConnectivityManager
 * of the context given at construction; no active network at all counts as offline.
 */
package com.google.android.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {
  private final Context context;

  NetworkHelper(Context context) {
    this.context = context;
  }

  public boolean isOnline() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
