/*
 * Closes the options dialog on the back key or on a touch outside it, clearing dialogOpen and
 * restoring input before hiding it.
 */
package app.game2;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class OptionsDialogListener
extends InputListener {

    public final GameScreen screen;
    public final OptionsDialog dialog;

    public OptionsDialogListener(GameScreen screen, OptionsDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override public boolean keyUp(InputEvent event, int keycode) {
        if (event.getKeyCode() == Input.Keys.BACK) {
            screen.dialogOpen = false;
            screen.enableInput();
            dialog.hide();
            return true;
        }
        return false;
    }

    @Override public boolean touchDown(
        InputEvent event, float x, float y, int pointer, int button) {
        // Coordinates are local to the dialog, so a point outside zero to its width or zero to its
        // height is outside, and returning true consumes it.
        if (x < 0 || x > dialog.getWidth() || y < 0 || y > dialog.getHeight()) {
            screen.dialogOpen = false;
            screen.enableInput();
            dialog.hide();
            return true;
        }
        return false;
    }
}
