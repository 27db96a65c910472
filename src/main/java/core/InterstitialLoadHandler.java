package core;

import com.eldavia.kenomaster.AndroidLauncher;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

/**
 * Hands a loaded interstitial to the launcher and records the outcome in its AndroidAdmob.
 */
public final class InterstitialLoadHandler extends InterstitialLoadCallback {
    public final AndroidLauncher launcher;

    public InterstitialLoadHandler(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded(Interstitial ad) {
        loaded(ad);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        loaded(null);
    }

    /** Records a finished load; a null ad is a failed one. */
    private void loaded(Interstitial ad) {
        launcher.interstitialAd = ad;
        launcher.adState.loadingAd = false;
        launcher.adState.isAdLoaded = ad != null;
        launcher.adState.adFailedToLoad = ad == null;
    }
}
