package com.google.android.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * The start screen: shows the photo that the starting intent's data names (a file URI), and each
 * edited result in its place.
 */
public class PhotoframeActivity extends PhotoframeWithFiltersBaseActivity {
  ImageView imageView;
  Bitmap photo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri data = getIntent().getData();
    photo = data == null ? null : BitmapFactory.decodeFile(data.getPath());
    imageView = new ImageView(this);
    imageView.setImageBitmap(photo);
    setContentView(imageView);
  }

  @Override
  public void displayBitmap(Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  }

  @Override
  public Bitmap getFilterSourceBitmap2(boolean... onlyBitmap) {
    return photo;
  }
}
