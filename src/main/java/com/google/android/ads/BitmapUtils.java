package com.google.android.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public final class BitmapUtils {

  private BitmapUtils() {}

  /**
   * A bitmap of the mask's size with the source scaled into it, kept only where the mask is opaque.
   */
  public static Bitmap applyMask(Context context, Bitmap source, Bitmap mask) {
    Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    canvas.drawBitmap(source, null, new Rect(0, 0, mask.getWidth(), mask.getHeight()), paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    canvas.drawBitmap(mask, 0, 0, paint);
    return result;
  }

  /**
   * Draws the frame, scaled to the picture's size, over a copy of the picture.
   */
  public static Bitmap mergeWithFrame(Bitmap picture, Bitmap frame) {
    Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
    new Canvas(result).drawBitmap(frame, null, new Rect(0, 0, result.getWidth(), result.getHeight()),
      new Paint(Paint.ANTI_ALIAS_FLAG));
    return result;
  }

  /**
   * Draws the overlay, scaled to the source's size, over a copy of the source.
   */
  public static Bitmap applyOverlay(Bitmap source, Bitmap overlay) {
    return mergeWithFrame(source, overlay);
  }
}
