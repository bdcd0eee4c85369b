package com.techzit.dtos.entity;

import com.google.android.ads.BaseEntity;

/**
 * A template page: its title, and its detail as HTML.
 */
public class HtmlTemplatePage extends BaseEntity {
  private String title;
  private String detail;

  public HtmlTemplatePage(String title, String detail) {
    this.title = title;
    this.detail = detail;
  }

  public String getTitle() {
    return title;
  }

  public String getDetail() {
    return detail;
  }
}
