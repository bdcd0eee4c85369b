/*
 * Single-method callback that is handed the chosen PERSet of frame and mask.
 */
package com.google.android.ads;

import com.techzit.dtos.entity.PERSet;

public interface FrameBorderSelectionListener {
  void onFrameBorderSelected(PERSet set);
}
