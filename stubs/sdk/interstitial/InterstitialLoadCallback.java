// Stand-in for the ads SDK (not Google's code): hears how an interstitial load ended.
package interstitial;

public abstract class InterstitialLoadCallback {
    public abstract void onAdLoaded(Interstitial ad);

    public abstract void onAdFailedToLoad(int errorCode);
}
