// Stand-in for the billing SDK's logger (not Google's code).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class I0_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
