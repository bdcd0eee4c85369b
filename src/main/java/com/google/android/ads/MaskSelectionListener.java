/*
 * Single-method callback that is handed the chosen mask image's path.
 */
package com.google.android.ads;

public interface MaskSelectionListener {
  void onMaskSelected(String imgPath);
}
