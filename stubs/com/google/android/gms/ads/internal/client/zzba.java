/*
 * Stand-in, not the real class: the Google Mobile Ads SDK that holds it is not served. This plain
 * flag store lets the project's code run: get gives the value set for a flag, else its default.
 */
package com.google.android.gms.ads.internal.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    private final Map<Flag, Object> values = new ConcurrentHashMap<>();

    /** A flag with its default value. */
    public static final class Flag {
        final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object get(Flag flag) {
        return values.getOrDefault(flag, flag.defaultValue);
    }

    public void set(Flag flag, Object value) {
        values.put(flag, value);
    }
}
