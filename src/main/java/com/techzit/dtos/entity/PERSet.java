package com.techzit.dtos.entity;

/**
 * A frame border: img1 is the frame drawn on top, img2 the mask it cuts the photo with.
 */
public class PERSet {
  private String img1;
  private String img2;

  public PERSet(String img1, String img2) {
    this.img1 = img1;
    this.img2 = img2;
  }

  public String getImg1() {
    return img1;
  }

  public String getImg2() {
    return img2;
  }
}
