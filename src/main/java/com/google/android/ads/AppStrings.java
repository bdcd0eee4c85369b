package com.google.android.ads;

/**
 * The string resources that the editor shows.
 */
public final class AppStrings {
  public static final int mask_already_selected = R.string.mask_already_selected;
  public static final int frame_already_selected = R.string.frame_already_selected;
  public static final int overlay_already_selected = R.string.overlay_already_selected;
  public static final int image_not_available = R.string.image_not_available;
  public static final int no_internet = R.string.no_internet;

  private AppStrings() {}
}
