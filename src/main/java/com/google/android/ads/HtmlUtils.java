/*
 * Turns HTML into styled text in legacy mode, where block elements get blank lines between them.
 */
package com.google.android.ads;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

  private HtmlUtils() {}

  public static Spanned fromHtml(String html) {
    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
  }
}
