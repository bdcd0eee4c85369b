/*
 * Holds the parts of a client version and joins them with dots in toString.
 */
package com.google.android.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

final class ClientVersion {
    final String prefix;
    final String suffix;
    int major;
    long timestamp;
    final Integer tag;

    ClientVersion(String prefix, String suffix, int major, long timestamp, Integer tag) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.major = major;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public final String toString() {
        String ver = prefix + "." + major + "." + timestamp;
        if (!TextUtils.isEmpty(suffix)) {
            ver += "." + suffix;
        }
        // The tag is appended only when the APPEND_VERSION_TAG flag is on, the tag is non-null and
        // a suffix was written; for example, prefix "p", major 2, timestamp 7, suffix "s" and tag
        // 4 give "p.2.7.s.4".
        if ((Boolean) zzba.zzc().get(Flags.APPEND_VERSION_TAG) && tag != null && !TextUtils.isEmpty(suffix)) {
            ver += "." + tag;
        }
        return ver;
    }
}
