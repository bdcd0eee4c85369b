package com.google.android.ads;

import android.view.LayoutInflater;

/**
 * What hosts a list: it gives the inflater for the list's item views.
 */
public interface AdapterHost {
  LayoutInflater getLayoutInflater();
}
