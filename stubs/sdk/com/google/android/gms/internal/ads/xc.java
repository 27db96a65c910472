// Stand-in for the ads SDK (not Google's code): a feature flag; a and b pick off-thread start-up.
package com.google.android.gms.internal.ads;

public final class xc {
    public static final xc a = new xc(Boolean.FALSE);
    public static final xc b = new xc(Boolean.FALSE);

    private final Object value;

    public xc(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
