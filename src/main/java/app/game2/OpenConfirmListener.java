/*
 * Opens a confirm dialog built from the current picked-spot count when its actor changes, marks a
 * dialog as open, and plays a click.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.game.AssetHolder;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class OpenConfirmListener
extends ChangeListener {

    public final GameScreen screen;

    public OpenConfirmListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override public final void changed(ChangeEvent event, Actor actor) {
        screen.dialogOpen = true;
        ConfirmDialog confirm =
            new ConfirmDialog(screen, screen.engine.board.pickedCount);
        // The close listener is attached before show, so back-key and outside-touch handling is in
        // place as soon as the dialog appears.
        confirm.addListener(new ConfirmDialogListener(screen, confirm));
        confirm.show(screen.stage);
        SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
    }
}
