// Stand-in for the ads SDK's logger (not Google's code).
package util;

import android.util.Log;

public final class ErrorLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
