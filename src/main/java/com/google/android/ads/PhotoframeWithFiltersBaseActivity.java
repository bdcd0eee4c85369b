/*
 * Applies one photo effect at a time to a base image supplied by a subclass: a mask, a frame
 * border (a mask image plus a frame image), an overlay, or a Glide bitmap transformation. Each
 * selection handler resolves the chosen image path to a URL and loads it with Glide. In the load
 * callback it combines the loaded image with sourceBitmap, passes the result to displayBitmap and
 * records the choice. sourceBitmap is filled lazily from getFilterSourceBitmap2 and is never
 * replaced by a result, so every effect starts from the same original and a new choice replaces
 * the last one instead of stacking. A path ending in ic_none.webp, or FilterType.NONE, shows
 * sourceBitmap again.
 */
package com.google.android.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.techzit.dtos.entity.PERSet;

public abstract class PhotoframeWithFiltersBaseActivity extends BaseActivity implements MaskSelectionListener,
  FrameBorderSelectionListener, OverlaySelectionListener, FilterSelectionListener {

  /**
   * Subclasses can reassign this. When it starts with CutOutActivity, the mask, frame border and
   * overlay handlers run sourceBitmap through CutOutProcessor before applying the effect.
   */
  public static String TAG = "PhotoframeWithFiltersBaseActivity";
  /**
   * Original image that every effect is computed from. It stays null until a handler first fetches
   * it from getFilterSourceBitmap2, and is then reused by later effects and by the none choice.
   */
  public Bitmap sourceBitmap = null;
  /**
   * Set to true after any effect result is displayed; nothing here sets it back to false, the none
   * choice included.
   */
  public boolean filterApplied = false;
  /**
   * Path of the last mask, frame border (its Img1) or overlay shown. It is shared by all three, so
   * picking the same path again from any of them shows the already-selected message. Empty means
   * none; onFilterSelected never sets it.
   */
  public String selectedFilter = "";

  /**
   * The none choice returns before any other check; if sourceBitmap is still null it does nothing
   * and leaves selectedFilter unchanged. The duplicate check runs before loading, but
   * selectedFilter is set only once the masked result is shown, so tapping the same mask twice
   * before the first load finishes starts two loads.
   */
  @Override
  public void onMaskSelected(String imgPath) {
    if (imgPath.endsWith("ic_none.webp")) {
      if (sourceBitmap != null) {
        displayBitmap(sourceBitmap);
        selectedFilter = "";
      }
      return;
    }

    if (selectedFilter.equals(imgPath)) {
      showMessage(getString(R.string.mask_already_selected));
      return;
    }

    String maskImgUrl = AppServices.getInstance().getUrlResolver().resolveUrl(this, imgPath);
    // This is only a null check; the callback fetches the source again if sourceBitmap is still
    // null by then.
    if (getFilterSourceBitmap2() == null) {
      AppServices.getInstance().getLogger().log(TAG, "getFilterSourceBitmap() returns null");
      return;
    }

    if (imgPath.trim().length() == 0) {
      AppServices.getInstance().getLogger().log(TAG, "maskImgUrl is null");
      return;
    }

    // When no valid context is returned the load is skipped, but the selection is still logged
    // below.
    Context applicationContext = AppServices.getInstance().getContextHelper().getValidContext(PhotoframeWithFiltersBaseActivity.this);
    if (applicationContext != null) {
      Glide.with(applicationContext)
        .asBitmap()
        .load(maskImgUrl)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(new CustomTarget() {
          public void onBitmapReady(Bitmap resource,
                                    Transition transition) {
            // Taken from the subclass on first use only. Later masks reuse it, so a mask is never
            // applied on top of an earlier result.
            if (sourceBitmap == null)
              sourceBitmap = getFilterSourceBitmap2();

            if (sourceBitmap != null) {
              Bitmap filtered = null;
              // Cut-out screens mask the processed cut-out rather than the raw source.
              // sourceBitmap itself stays unprocessed, so the processing runs again on each
              // selection.
              if (TAG.startsWith("CutOutActivity")) {
                Bitmap cutOut = CutOutProcessor.getInstance().process(sourceBitmap);
                filtered = BitmapUtils.applyMask(PhotoframeWithFiltersBaseActivity.this,
                  cutOut, resource);
              } else
                filtered = BitmapUtils.applyMask(PhotoframeWithFiltersBaseActivity.this,
                  sourceBitmap, resource);
              displayBitmap(filtered);
              filterApplied = true;
              selectedFilter = imgPath;
            } else {
              showMessage(getResources().getString(R.string.image_not_available));
            }
          }

          // The target is raw, so Glide hands the result over as Object; the request was built
          // with asBitmap, so the cast to Bitmap holds.
          @Override
          public void onResourceReady(Object resource, Transition transition) {
            onBitmapReady((Bitmap) resource, transition);
          }

          @Override
          public void onLoadCleared(Drawable placeholder) {
          }
        });
    }

    AppServices.getInstance().getLogger().log(TAG, "Mask Filter Selected: " + imgPath);
  }

  /**
   * Img2 is loaded first and used as a mask, then Img1 is loaded and combined with the masked
   * result by BitmapUtils.mergeWithFrame. Nothing is displayed until both loads finish. Img1 is
   * the key for the none choice and the duplicate check, and it is stored in selectedFilter only
   * after the framed result is shown.
   */
  @Override
  public void onFrameBorderSelected(PERSet set) {

    if (set.getImg1().endsWith("ic_none.webp")) {
      if (sourceBitmap != null) {
        displayBitmap(sourceBitmap);
        selectedFilter = "";
      }
      return;
    }

    if (selectedFilter.equals(set.getImg1())) {
      showMessage(getString(R.string.frame_already_selected));
      return;
    }

    // Both URLs are resolved before the checks below; the inner load captures frameImgUrl.
    String frameImgUrl = AppServices.getInstance().getUrlResolver().resolveUrl(this, set.getImg1());
    String maskImgUrl = AppServices.getInstance().getUrlResolver().resolveUrl(this, set.getImg2());

    if (getFilterSourceBitmap2() == null) {
      AppServices.getInstance().getLogger().log(TAG, "getFilterSourceBitmap() returns null");
      return;
    }

    if (set.getImg1() == null) {
      AppServices.getInstance().getLogger().log(TAG, "frameBorder is null");
      return;
    }

    Context applicationContext = AppServices.getInstance().getContextHelper().getValidContext(PhotoframeWithFiltersBaseActivity.this);
    if (applicationContext != null) {
      Glide.with(applicationContext)
        .asBitmap()
        .load(maskImgUrl)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(new CustomTarget() {
          public void onBitmapReady(Bitmap resource,
                                    Transition transition) {
            if (sourceBitmap == null)
              sourceBitmap = getFilterSourceBitmap2();

            if (sourceBitmap != null) {
              Bitmap filtered = null;
              if (TAG.startsWith("CutOutActivity")) {
                Bitmap cutOut = CutOutProcessor.getInstance().process(sourceBitmap);
                filtered = BitmapUtils.applyMask(PhotoframeWithFiltersBaseActivity.this,
                  cutOut, resource);
                // Checked again because the mask load is asynchronous and a valid context may no
                // longer be returned when it completes; in that case the frame step is dropped and
                // nothing is shown.
                Context applicationContext = AppServices.getInstance().getContextHelper().getValidContext(PhotoframeWithFiltersBaseActivity.this);
                if (applicationContext == null) return;
                // filtered is reassigned, so it is copied into this effectively final local for
                // the inner anonymous target to capture.
                Bitmap result = filtered;
                Glide.with(applicationContext)
                  .asBitmap()
                  .load(frameImgUrl)
                  .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                  .into(new CustomTarget() {
                    public void onBitmapReady(Bitmap frame,
                                              Transition transition) {

                      Bitmap framed = BitmapUtils.mergeWithFrame(result, frame);
                      displayBitmap(framed);
                      filterApplied = true;
                      selectedFilter = set.getImg1();
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                      onBitmapReady((Bitmap) resource, transition);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                  });
              } else {
                filtered = BitmapUtils.applyMask(PhotoframeWithFiltersBaseActivity.this,
                  sourceBitmap, resource);
                Context applicationContext = AppServices.getInstance().getContextHelper().getValidContext(PhotoframeWithFiltersBaseActivity.this);
                if (applicationContext == null) return;
                Bitmap result = filtered;
                Glide.with(applicationContext)
                  .asBitmap()
                  .load(frameImgUrl)
                  .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                  .into(new CustomTarget() {
                    public void onBitmapReady(Bitmap frame,
                                              Transition transition) {

                      Bitmap framed = BitmapUtils.mergeWithFrame(result, frame);
                      displayBitmap(framed);
                      filterApplied = true;
                      selectedFilter = set.getImg1();
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                      onBitmapReady((Bitmap) resource, transition);
                    }

                    // If the frame fails to load while the device is offline, the no-internet
                    // message is shown; otherwise displayBitmap is not called and the failure
                    // produces no message.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                      super.onLoadFailed(errorDrawable);
                      if (!AppServices.getInstance().getNetworkHelper().isOnline()) {
                        showMessage(getString(R.string.no_internet));
                      }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                  });
              }
            } else {
              showMessage(getString(R.string.image_not_available));
            }
          }

          @Override
          public void onResourceReady(Object resource, Transition transition) {
            onBitmapReady((Bitmap) resource, transition);
          }

          @Override
          public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (!AppServices.getInstance().getNetworkHelper().isOnline()) {
              showMessage(getString(R.string.no_internet));
            }
          }

          @Override
          public void onLoadCleared(Drawable placeholder) {
          }
        });
    }
    AppServices.getInstance().getLogger().log(TAG, "FrameBorder Filter Selected: " + set);
  }

  /**
   * data.first holds the overlay image path; data.second is not read here.
   */
  @Override
  public void onOverlaySelected(Pair data) {
    if (((String) data.first).endsWith("ic_none.webp")) {
      if (sourceBitmap != null) {
        displayBitmap(sourceBitmap);
        selectedFilter = "";
      }
      return;
    }
    if (selectedFilter.equals(data.first)) {
      showMessage(getString(R.string.overlay_already_selected));
      return;
    }

    if (getFilterSourceBitmap2() == null) {
      AppServices.getInstance().getLogger().log(TAG, "mPhotoEditorView.getSource() is null");
      return;
    }

    if (data.first == null || ((String) data.first).trim().length() == 0) {
      AppServices.getInstance().getLogger().log(TAG, "overlayFileName is null");
      return;
    }

    String overlayUri = AppServices.getInstance().getUrlResolver().resolveUrl(this, (String) data.first);

    if (overlayUri != null) {
      Context applicationContext = AppServices.getInstance().getContextHelper().getValidContext(PhotoframeWithFiltersBaseActivity.this);
      if (applicationContext == null) return;
      Glide.with(applicationContext)
        .asBitmap()
        .load(overlayUri)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(new CustomTarget() {
          public void onBitmapReady(Bitmap resource,
                                    Transition transition) {
            // Cut-out screens request the source with the true flag and copy it into a mutable
            // ARGB_8888 bitmap; other screens use getFilterSourceBitmap2() as returned.
            if (sourceBitmap == null) {
              if (TAG.startsWith("CutOutActivity")) {
                Bitmap srcBitmap = getFilterSourceBitmap2(true);
                if (srcBitmap != null)
                  sourceBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
              } else
                sourceBitmap = getFilterSourceBitmap2();
            }

            if (sourceBitmap != null) {
              Bitmap base = sourceBitmap;
              if (TAG.startsWith("CutOutActivity")) {
                // base is a local, so the cut-out result is never written back to sourceBitmap.
                base = CutOutProcessor.getInstance().process(sourceBitmap);
              }
              Bitmap resultBit = BitmapUtils.applyOverlay(base, resource);
              displayBitmap(resultBit);
              filterApplied = true;
              selectedFilter = (String) data.first;
            } else {
              showMessage(getString(R.string.image_not_available));
            }
          }

          @Override
          public void onResourceReady(Object resource, Transition transition) {
            onBitmapReady((Bitmap) resource, transition);
          }

          @Override
          public void onLoadCleared(Drawable placeholder) {
          }
        });
    }
  }

  /**
   * Applies the transformation from FilterType.toTransformation to the original. No network image
   * is needed: Glide takes sourceBitmap directly and delivers the transformed bitmap to the
   * target. There is no duplicate check, so choosing the same filter twice runs it again.
   */
  @Override
  public void onFilterSelected(FilterType filterType) {
    if (filterType == FilterType.NONE) {
      if (sourceBitmap != null) {
        displayBitmap(sourceBitmap);
        selectedFilter = "";
      }
      return;
    }

    // The copy gives a mutable ARGB_8888 original for this effect and later ones, separate from
    // the bitmap the subclass returned.
    if (sourceBitmap == null) {
      Bitmap srcBitmap = getFilterSourceBitmap2(true);
      if (srcBitmap != null)
        sourceBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
    if (sourceBitmap != null) {
      Context applicationContext = AppServices.getInstance().getContextHelper().getValidContext(PhotoframeWithFiltersBaseActivity.this);
      if (applicationContext == null) return;
      Glide.with(applicationContext)
        .asBitmap()
        .load(sourceBitmap)
        .apply(RequestOptions.bitmapTransform(FilterType.toTransformation(filterType)))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(new CustomTarget() {
          public void onBitmapReady(Bitmap resource,
                                    Transition transition) {
            displayBitmap(resource);
            filterApplied = true;
          }

          @Override
          public void onResourceReady(Object resource, Transition transition) {
            onBitmapReady((Bitmap) resource, transition);
          }

          @Override
          public void onLoadCleared(Drawable placeholder) {
          }
        });
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Called with each new result, or with sourceBitmap to undo an effect.
   */
  public abstract void displayBitmap(Bitmap bitmap);

  /**
   * Returns the current base image or null; handlers call it with no argument or with true. A null
   * return makes the mask, frame border and overlay handlers stop before loading anything.
   */
  public abstract Bitmap getFilterSourceBitmap2(boolean... onlyBitmap);
}
