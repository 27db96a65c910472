/*
 * Clears the current round, then calls the engine's static resetAll, and plays a click when its
 * actor changes.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.game.AssetHolder;
import app.game.GameEngine;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class RestartListener
extends ChangeListener {

    public final GameScreen screen;

    public RestartListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override public final void changed(ChangeEvent event, Actor actor) {
        screen.engine.clearRound();
        GameEngine.resetAll();
        SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
    }
}
