/*
 * Holds the inflated page-item layout with its title and detail text views, looked up once at
 * inflation so adapters can fill them directly.
 */
package com.google.android.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of res/layout/html_template_page_item.xml.
 */
public final class HtmlTemplatePageItemBinding {
  private final LinearLayout rootView;
  public final TextView title;
  public final TextView detail;

  private HtmlTemplatePageItemBinding(LinearLayout rootView, TextView title, TextView detail) {
    this.rootView = rootView;
    this.title = title;
    this.detail = detail;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HtmlTemplatePageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, so with attachToParent false
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.html_template_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast and lookups rely on the layout having a LinearLayout root with views whose ids are
    // title and detail.
    return new HtmlTemplatePageItemBinding((LinearLayout) root, root.findViewById(R.id.title),
      root.findViewById(R.id.detail));
  }
}
