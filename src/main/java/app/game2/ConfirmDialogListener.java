/*
 * Closes the confirm dialog on the back key or on a touch outside it, clearing dialogOpen and
 * restoring input before hiding it.
 */
package app.game2;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class ConfirmDialogListener
extends InputListener {

    public final GameScreen screen;
    public final ConfirmDialog dialog;

    public ConfirmDialogListener(GameScreen screen, ConfirmDialog dialog) {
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
        // The touch point is in dialog-local coordinates, so anything outside zero to width by
        // zero to height is outside and gets consumed.
        if (x < 0 || x > dialog.getWidth() || y < 0 || y > dialog.getHeight()) {
            screen.dialogOpen = false;
            screen.enableInput();
            dialog.hide();
            return true;
        }
        return false;
    }
}
