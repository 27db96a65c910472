// Stand-in for the billing SDK (not Google's code): the empty purchase list of a failed query.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class k0_2 {
    @SuppressWarnings("rawtypes")
    public static final List m = Collections.emptyList();
}
