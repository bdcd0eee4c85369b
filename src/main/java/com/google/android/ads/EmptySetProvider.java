/*
 * Provider whose get returns the empty immutable set from Collections.emptySet after a not-null
 * check.
 */
package com.google.android.ads;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements Provider {
    private final Dependency source;

    public EmptySetProvider(Dependency contextDependency) {
        this.source = contextDependency;
    }

    @Override
    public final Object get() {
        // The same shared instance is returned on every call.
        Set set = Collections.emptySet();
        Checks.checkNotNull(set);
        return set;
    }
}
