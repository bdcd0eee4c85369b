/*
 * Turns system properties into one edit of a real photo file and saves what the activity then
 * shows. Paths become absolute file URIs. The first property present among mask, frame and overlay
 * picks the selection, with the filter as fallback. The main looper is idled until the ImageView
 * holds a new bitmap object, which is then written to the output path.
 */
package com.google.android.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;

import com.techzit.dtos.entity.PERSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Starts PhotoframeActivity on -Dphoto, makes one selection (-Dmask, -Dframe=IMG1,IMG2, -Doverlay
 * or -Dfilter) and writes what it shows to -Dout as PNG. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoframeExample {

  private static String uri(String path) {
    return Uri.fromFile(new File(path).getAbsoluteFile()).toString();
  }

  private static Bitmap shown(PhotoframeActivity activity) {
    return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
  }

  @Test
  public void run() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoframeActivity.class)
      .setData(Uri.parse(uri(System.getProperty("photo"))));
    PhotoframeActivity activity = Robolectric.buildActivity(PhotoframeActivity.class, intent).setup().get();
    Bitmap before = shown(activity);

    if (System.getProperty("mask") != null) {
      activity.onMaskSelected(uri(System.getProperty("mask")));
    } else if (System.getProperty("frame") != null) {
      // The frame property takes two comma-separated paths, frame image then mask; without a comma
      // images[1] is out of range and the run throws.
      String[] images = System.getProperty("frame").split(",");
      activity.onFrameBorderSelected(new PERSet(uri(images[0]), uri(images[1])));
    } else if (System.getProperty("overlay") != null) {
      activity.onOverlaySelected(new Pair<>(uri(System.getProperty("overlay")), null));
    } else {
      // With no other selection the filter property must be set, or toUpperCase meets null;
      // upper-casing lets none, grayscale or sepia match a FilterType, and any other name makes
      // valueOf throw.
      activity.onFilterSelected(FilterType.valueOf(System.getProperty("filter").toUpperCase(Locale.ROOT)));
    }
    // At most 1000 rounds of about 10 ms, some ten seconds.
    for (int i = 0; i < 1000 && shown(activity) == before; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    if (shown(activity) == before) {
      throw new IllegalStateException("no edited photo was shown");
    }
    try (FileOutputStream out = new FileOutputStream(System.getProperty("out"))) {
      shown(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
