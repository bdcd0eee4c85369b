/*
 * Static helpers that read and write the start and end margins of MarginLayoutParams by delegating
 * straight to its own methods.
 */
package com.google.android.ads;

import android.view.ViewGroup;

public abstract class MarginCompat {
    /**
     * Start and end follow layout direction, so in a right-to-left layout start is the right side.
     */
    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int margin) {
        lp.setMarginEnd(margin);
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int margin) {
        lp.setMarginStart(margin);
    }
}
