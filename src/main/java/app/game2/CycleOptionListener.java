/*
 * Steps the stored bet to the next of the engine's eighteen bet values each time its actor
 * changes, clearing the current round first.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.game.AssetHolder;
import app.game.GameEngine;
import app.game.SettingsStore;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class CycleOptionListener
extends ChangeListener {

    public final GameScreen screen;

    public CycleOptionListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override public final void changed(ChangeEvent event, Actor actor) {
        screen.engine.clearRound();
        int index = 0;
        // Example: a bet that matches bets[17] moves the index to 18, which wraps to bets[0]; a
        // bet that matches nothing leaves index at 0, so the next bet is bets[1].
        for (int i = 0; i < 18; ++i) {
            if (GameEngine.bets[i] == SettingsStore.bet) {
                index = i;
                break;
            }
        }
        SettingsStore.bet = GameEngine.bets[++index < 18 ? index : 0];
        SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
    }
}
