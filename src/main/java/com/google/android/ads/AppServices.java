/*
 * Keeps one set of helpers behind a static instance that init builds, replacing any earlier one on
 * each call. getInstance returns null until init has run, so PhotoframeApp calls it when the
 * process starts. The network helper is built with the application context rather than the context
 * passed in.
 */
package com.google.android.ads;

import android.content.Context;

/**
 * The app's helpers, made once with the application context by PhotoframeApp.
 */
public final class AppServices {
  private static AppServices instance;

  private final UrlResolver urlResolver = new UrlResolver();
  private final Logger logger = new Logger();
  private final ContextHelper contextHelper = new ContextHelper();
  private final NetworkHelper networkHelper;

  private AppServices(Context context) {
    networkHelper = new NetworkHelper(context);
  }

  static void init(Context context) {
    instance = new AppServices(context.getApplicationContext());
  }

  public static AppServices getInstance() {
    return instance;
  }

  public UrlResolver getUrlResolver() {
    return urlResolver;
  }

  public Logger getLogger() {
    return logger;
  }

  public ContextHelper getContextHelper() {
    return contextHelper;
  }

  public NetworkHelper getNetworkHelper() {
    return networkHelper;
  }
}
