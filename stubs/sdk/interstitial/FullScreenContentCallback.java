// Stand-in for the ads SDK (not Google's code): hears when a shown ad is closed.
package interstitial;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
