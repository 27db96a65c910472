// Stand-in for the billing SDK (not Google's code): a logging level the launcher reads.
package com.google.android.gms.internal.play_billing;

public final class N_2 {
}
