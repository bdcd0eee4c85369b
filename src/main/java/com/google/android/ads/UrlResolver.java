package com.google.android.ads;

import android.content.Context;

public class UrlResolver {

  /**
   * A path with a scheme (http, https, file, content) comes back as it is; a bare name is an app
   * asset.
   */
  public String resolveUrl(Context context, String path) {
    if (path.matches("(?i)(https?|file|content):.*")) {
      return path;
    }
    return "file:///android_asset/" + path;
  }
}
