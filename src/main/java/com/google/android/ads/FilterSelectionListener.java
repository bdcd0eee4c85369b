/*
 * Single-method callback that is handed the chosen FilterType.
 */
package com.google.android.ads;

public interface FilterSelectionListener {
  void onFilterSelected(FilterType filterType);
}
