/*
 * Interface exposing three maps, fields, tags and extras, each through its own getter.
 */
package com.google.android.ads;

import java.util.Map;

public interface MapSource {
    Map getFields();

    Map getTags();

    Map getExtras();
}
