// Stand-in for the billing SDK (not Google's code): holds the logging level the launcher reads.
package com.google.android.gms.internal.play_billing;

public final class Q_2 {
    public static final N_2 b = new N_2();
}
