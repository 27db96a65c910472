/*
 * Clears the current round, then unmarks every cell of the 80-cell pick board, clears its hit
 * flags and zeroes both counters, with a click.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.game.AssetHolder;
import app.game.PickBoard;
import app.game.TouchState;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class ResetStatsListener
extends ChangeListener {

    public final GameScreen screen;

    public ResetStatsListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override public final void changed(ChangeEvent event, Actor actor) {
        screen.engine.clearRound();
        PickBoard board = screen.engine.board;
        for (int i = 0; i < 80; ++i) {
            TouchState cell = board.cells[i];
            cell.marked = false;
            cell.hit = false;
        }
        // The counters are zeroed after the loop so they agree with the cells, none of which is
        // marked any more.
        board.pickedCount = 0;
        board.spotCount = 0;
        SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
    }
}
