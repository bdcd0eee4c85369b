/*
 * Drives PhotoframeActivity under Robolectric with tiny one-row PNG images in a temporary folder
 * and checks what it shows pixel by pixel. Each test starts the activity on a photo URI, makes one
 * selection and idles the main looper until the ImageView holds a new bitmap. tearDown resets
 * Glide and the static TAG, as both outlive a test.
 */
package com.google.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.techzit.dtos.entity.PERSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PhotoframeActivityTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static final int T = Color.TRANSPARENT;
  /**
   * This field hides the generated R class inside the test, which is why string resources below
   * are written as com.google.android.ads.R.
   */
  private static final int R = Color.RED;
  private static final int B = Color.BLUE;

  @After
  public void tearDown() {
    Glide.tearDown();
    // Puts back the default TAG that one test overrides, so it cannot carry over to later tests.
    PhotoframeWithFiltersBaseActivity.TAG = "PhotoframeWithFiltersBaseActivity";
  }

  /** A width x 1 PNG file of the given pixels, as a file URI. */
  private String png(int... pixels) throws IOException {
    // The image is pixels.length wide and one high; PNG keeps alpha losslessly, so T pixels read
    // back transparent.
    Bitmap bitmap = Bitmap.createBitmap(pixels, pixels.length, 1, Bitmap.Config.ARGB_8888);
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file).toString();
  }

  private PhotoframeActivity start(int... photo) throws IOException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoframeActivity.class)
      .setData(Uri.parse(png(photo)));
    return Robolectric.buildActivity(PhotoframeActivity.class, intent).setup().get();
  }

  /** Idles the main looper until done, as Glide and AsyncListDiffer deliver from other threads. */
  static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Gives up quietly after 500 rounds of about 10 ms, some five seconds, leaving the next
    // assertion to report the failure.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  private static Bitmap shown(PhotoframeActivity activity) {
    return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
  }

  private static Bitmap waitForResult(PhotoframeActivity activity) throws InterruptedException {
    Bitmap before = shown(activity);
    // Compares identities: any new Bitmap set on the view ends the wait, even one with the same
    // pixels.
    waitFor(() -> shown(activity) != before);
    return shown(activity);
  }

  private static void assertPixels(Bitmap bitmap, int... expected) {
    assertEquals(expected.length, bitmap.getWidth());
    for (int x = 0; x < expected.length; x++) {
      assertEquals("pixel " + x, Integer.toHexString(expected[x]), Integer.toHexString(bitmap.getPixel(x, 0)));
    }
  }

  private static String toast() throws InterruptedException {
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void maskKeepsThePhotoWhereTheMaskIsOpaque() throws Exception {
    PhotoframeActivity activity = start(R, R, B, B);
    // The four-pixel photo is expected to be scaled to the two-pixel mask, red then blue; the
    // opaque first mask pixel keeps red and the transparent second clears blue, giving R then T.
    activity.onMaskSelected(png(B, T));
    assertPixels(waitForResult(activity), R, T);
    assertTrue(activity.filterApplied);
  }

  @Test
  public void frameBorderMasksThePhotoThenDrawsTheFrameOnTop() throws Exception {
    PhotoframeActivity activity = start(R, R);
    // img1, the frame, is blue then transparent, and img2, the mask, is fully opaque: masking
    // keeps R, R, and the frame on top turns the first pixel blue, giving B then R.
    activity.onFrameBorderSelected(new PERSet(png(B, T), png(B, B)));
    assertPixels(waitForResult(activity), B, R);
  }

  @Test
  public void overlayIsScaledOverThePhoto() throws Exception {
    PhotoframeActivity activity = start(R, R, R, R);
    // The two-pixel overlay is stretched over four; only the ends are checked, transparent over
    // red on the left and blue on the right.
    activity.onOverlaySelected(new Pair<>(png(T, B), null));
    Bitmap result = waitForResult(activity);
    assertEquals(4, result.getWidth());
    assertEquals(R, result.getPixel(0, 0));
    assertEquals(B, result.getPixel(3, 0));
  }

  @Test
  public void filterTransformsTheCachedPhoto() throws Exception {
    PhotoframeActivity activity = start(R, B);
    activity.onFilterSelected(FilterType.GRAYSCALE);
    Bitmap result = waitForResult(activity);
    int pixel = result.getPixel(0, 0);
    assertEquals(Color.red(pixel), Color.green(pixel));
    assertEquals(Color.red(pixel), Color.blue(pixel));

    activity.onFilterSelected(FilterType.NONE);
    // NONE is expected to show the cached source bitmap itself with its original pixels, not a
    // transformed copy.
    assertSame(activity.sourceBitmap, shown(activity));
    assertPixels(shown(activity), R, B);
  }

  @Test
  public void noneRestoresTheOriginalAndClearsTheSelection() throws Exception {
    PhotoframeActivity activity = start(R, B);
    activity.onMaskSelected(png(T, B));
    waitForResult(activity);
    // This path is expected to show the original at once, with no wait, and to clear
    // selectedFilter to the empty string.
    activity.onMaskSelected("masks/ic_none.webp");
    assertPixels(shown(activity), R, B);
    assertEquals("", activity.selectedFilter);
  }

  @Test
  public void theSamePathTwiceShowsTheAlreadySelectedMessage() throws Exception {
    PhotoframeActivity activity = start(R);
    String overlay = png(B);
    activity.onOverlaySelected(new Pair<>(overlay, null));
    waitForResult(activity);
    // The same path offered again, now as a mask, is refused with a toast, so the check is on the
    // path whatever kind of selection used it.
    activity.onMaskSelected(overlay);
    assertEquals(activity.getString(com.google.android.ads.R.string.mask_already_selected), toast());
  }

  @Test
  public void aFailedFrameLoadWhileOfflineShowsNoInternet() throws Exception {
    PhotoframeActivity activity = start(R);
    ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network NetworkHelper.isOnline reports offline; the mask, img2, names a file
    // that does not exist, so its load fails.
    shadowOf(manager).setActiveNetworkInfo(null);
    activity.onFrameBorderSelected(new PERSet(png(B), "file:///missing/frame.png"));
    assertEquals(activity.getString(com.google.android.ads.R.string.no_internet), toast());
  }

  @Test
  public void cutOutMakesTheBackgroundTransparentBeforeMasking() throws Exception {
    // The static TAG is set before the activity starts and the cut-out step is expected to run;
    // tearDown restores the default.
    PhotoframeWithFiltersBaseActivity.TAG = "CutOutActivityTest";
    PhotoframeActivity activity = start(B, R, B);
    activity.onMaskSelected(png(R, R, R));
    // Every pixel matching the top-left blue turns transparent, leaving T, R, T, and the opaque
    // red mask of the same width keeps all three.
    assertPixels(waitForResult(activity), T, R, T);
  }

  @Test
  public void resolveUrlKeepsSchemesAndTakesBareNamesAsAssets() {
    UrlResolver resolver = new UrlResolver();
    // UrlResolver ignores its context, so null is passed; https and content match the scheme
    // pattern, while masks/heart.png gains the asset prefix.
    assertEquals("https://x.org/a.png", resolver.resolveUrl(null, "https://x.org/a.png"));
    assertEquals("content://media/1", resolver.resolveUrl(null, "content://media/1"));
    assertEquals("file:///android_asset/masks/heart.png", resolver.resolveUrl(null, "masks/heart.png"));
  }

  @Test
  public void noValidContextOnceTheActivityIsFinishing() throws Exception {
    PhotoframeActivity activity = start(R);
    assertEquals(activity.getApplicationContext(), new ContextHelper().getValidContext(activity));
    activity.finish();
    assertNull(new ContextHelper().getValidContext(activity));
  }
}
