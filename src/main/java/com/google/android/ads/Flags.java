package com.google.android.ads;

import com.google.android.gms.ads.internal.client.zzba;

final class Flags {
    /**
     * Whether ClientVersion appends its tag.
     */
    static final zzba.Flag APPEND_VERSION_TAG = new zzba.Flag(false);

    private Flags() {}
}
