/*
 * Single-method callback handed the chosen overlay as an untyped Pair.
 */
package com.google.android.ads;

import android.util.Pair;

public interface OverlaySelectionListener {
  void onOverlaySelected(Pair data);
}
