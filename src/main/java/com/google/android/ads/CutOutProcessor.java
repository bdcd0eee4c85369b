package com.google.android.ads;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Cuts a picture out of its plain background.
 */
public final class CutOutProcessor {
  private static final CutOutProcessor INSTANCE = new CutOutProcessor();

  private CutOutProcessor() {}

  public static CutOutProcessor getInstance() {
    return INSTANCE;
  }

  /**
   * An ARGB_8888 copy in which every pixel of the top-left pixel's colour is transparent.
   */
  public Bitmap process(Bitmap bitmap) {
    Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    int width = result.getWidth();
    int height = result.getHeight();
    int[] pixels = new int[width * height];
    result.getPixels(pixels, 0, width, 0, 0, width, height);
    int background = pixels[0];
    for (int i = 0; i < pixels.length; i++) {
      if (pixels[i] == background) {
        pixels[i] = Color.TRANSPARENT;
      }
    }
    result.setPixels(pixels, 0, width, 0, 0, width, height);
    return result;
  }
}
