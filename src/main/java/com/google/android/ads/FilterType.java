/*
 * Names the photo filters and maps each to a Glide bitmap transformation: grayscale through
 * GrayscaleTransformation, sepia through a ColorFilterTransformation with SEPIA_COLOR, and NONE to
 * null, which callers have to treat as no transformation at all.
 */
package com.google.android.ads;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public enum FilterType {
  NONE, GRAYSCALE, SEPIA;

  static final int SEPIA_COLOR = Color.argb(96, 112, 66, 20);

  /**
   * The Glide transformation of a filter; NONE has none.
   */
  public static Transformation<Bitmap> toTransformation(FilterType type) {
    switch (type) {
      case GRAYSCALE:
        return new GrayscaleTransformation();
      case SEPIA:
        return new ColorFilterTransformation(SEPIA_COLOR);
      default:
        return null;
    }
  }
}
