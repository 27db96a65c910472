/*
 * Grants free credits when used after the cooldown, choosing the path from the controller's flags:
 * with ads removed or no video ads, credits are granted with true; with video ads available, they
 * are granted with false and a dialog offers a video for more. A click sound plays whether or not
 * the cooldown has passed.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.core.Flags;
import app.game.AssetHolder;
import app.game.SettingsStore;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.TimeUtils;

public final class FreeCreditsListener
extends ChangeListener {

    public final GameScreen screen;

    public FreeCreditsListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override public final void changed(ChangeEvent event, Actor actor) {
        // Elapsed milliseconds are cut to whole minutes, so 239 minutes 59 seconds still counts as
        // 239 and nothing is granted.
        // Free credits become available again after 240 minutes
        if ((TimeUtils.millis() - SettingsStore.lastFreeCreditTimeMillis) / 1000L / 60L >= 240L) {
            Flags flags = screen.game.flags;
            if (flags.adsRemoved) {
                screen.grantFreeCredits(true);
            } else if (flags.videoAdsAvailable) {
                screen.grantFreeCredits(false);
                screen.dialogOpen = true;
                // The dialog gets its own listener so the back key and outside touches can close
                // it, and dialogOpen is already set before it is shown.
                WatchVideoDialog dialog = new WatchVideoDialog(screen);
                dialog.addListener(new WatchVideoDialogListener(screen, dialog));
                AssetHolder assets = AssetHolder.INSTANCE;
                dialog.text(assets.bundle.get("watch_video_and_earn") + " " + Long.toString(1000L) + " "
                    + assets.bundle.get("more_credits") + "?");
                dialog.show(screen.stage);
            } else {
                screen.grantFreeCredits(true);
            }
        }
        SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
    }
}
