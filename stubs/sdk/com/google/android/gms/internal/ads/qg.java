// Stand-in for the ads SDK (not Google's code): the adapter provider registered at start-up.
package com.google.android.gms.internal.ads;

public final class qg {
}
