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
        launcher.interstitialAd = ad;
        launcher.adState.loadingAd = false;
        launcher.adState.isAdLoaded = true;
        launcher.adState.adFailedToLoad = false;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        launcher.interstitialAd = null;
        launcher.adState.loadingAd = false;
        launcher.adState.isAdLoaded = false;
        launcher.adState.adFailedToLoad = true;
    }
}
