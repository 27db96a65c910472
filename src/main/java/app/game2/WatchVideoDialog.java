/*
 * Handles the answer to the offer to watch a video for more credits. result clears dialogOpen; on
 * a decline, or when no video ad can be shown, it also restores input, and when an ad exists it is
 * shown on the Android main thread with input left off here.
 */
package app.game2;

import app.ads.KeyValueCache;
import app.core.AdLoadCallback;
import app.core.MainThreadAction;
import app.dialogs.BonusDialog;
import app.video.AdLoader;

import android.os.Looper;

import com.eldavia.kenomaster.AndroidLauncher;

public final class WatchVideoDialog
extends BonusDialog {

    public final GameScreen screen;

    public WatchVideoDialog(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * A Boolean result: true means the user agreed to watch. On that path input is restored here
     * only when no ad can be shown. On decline it is.
     */
    @Override public void result(Object object) {
        screen.dialogOpen = false;
        if ((Boolean) object) {
            if (screen.game.flags.videoAdsAvailable) {
                final AndroidLauncher launcher = screen.game.flags.launcher;
                if (null != launcher.interstitialAd) {
                    // Off the main looper the work is posted to the UI thread through
                    // MainThreadAction; on it, load is called with an AdLoadCallback and then show
                    // is called.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        launcher.runOnUiThread(new MainThreadAction(0, launcher));
                    } else {
                        AdLoader interstitialAd =
                            launcher.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.load(new AdLoadCallback(launcher));
                            launcher.interstitialAd.show(launcher, new KeyValueCache(launcher));
                        }
                    }
                } else {
                    screen.enableInput();
                }
            } else {
                screen.enableInput();
            }
        } else {
            screen.enableInput();
        }
    }
}
