// Stand-in for the ads SDK's interstitial ad (not Google's code). A load answers on the main
// thread about a second later, as a network does; a shown ad is closed by the user at once.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadRequest;

public final class Interstitial {
    /** Error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Whether the ad network has an ad to serve. */
    public static volatile boolean fill = true;

    /** How long a load takes to answer, in milliseconds. */
    public static final long LOAD_DELAY_MILLIS = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String adUnitId;
    private FullScreenContentCallback callback;

    private Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdLoadRequest request,
            final InterstitialLoadCallback callback) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(new Interstitial(adUnitId));
                } else {
                    callback.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        }, LOAD_DELAY_MILLIS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
