/*
 * Clears the current round and then resets the engine's session when its actor changes, playing a
 * click afterwards.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.game.AssetHolder;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class ResetGameListener
extends ChangeListener {

    public final GameScreen screen;

    public ResetGameListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override public final void changed(ChangeEvent event, Actor actor) {
        // The round is cleared first, so any round in progress is gone before the session reset
        // runs.
        screen.engine.clearRound();
        screen.engine.resetSession();
        SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
    }
}
