// Stand-in for the ads SDK (not Google's code): its flags; Ka allows starting off the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Kb {
    public static final xc Ka = new xc(Boolean.FALSE);

    /** The stand-in's flags are fixed, so there is nothing to load from the context. */
    public static void a(Context context) {
    }
}
