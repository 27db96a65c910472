/*
 * Opens the options dialog for the screen and its controller, attaches the listener that closes it
 * on back or an outside touch, marks a dialog open, and plays a click.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.game.AssetHolder;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class OpenOptionsListener
extends ChangeListener {

    public final GameScreen screen;

    public OpenOptionsListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override public final void changed(ChangeEvent event, Actor actor) {
        screen.dialogOpen = true;
        OptionsDialog options = new OptionsDialog(screen, screen.game);
        options.addListener(new OptionsDialogListener(screen, options));
        options.show(screen.stage);
        SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
    }
}
