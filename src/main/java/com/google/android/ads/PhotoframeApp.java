/*
 * Application that sets up the shared AppServices as soon as it is created.
 */
package com.google.android.ads;

import android.app.Application;

public class PhotoframeApp extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    AppServices.init(this);
  }
}
