/*
 * Closes the auto-play dialog on the back key or on a touch outside its bounds, clearing the
 * screen's dialogOpen flag and restoring input before hiding it.
 */
package app.game2;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class AutoPlayDialogListener
extends InputListener {

    public final GameScreen screen;
    public final AutoPlayDialog dialog;

    public AutoPlayDialogListener(GameScreen screen, AutoPlayDialog dialog) {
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
        // Coordinates are local to the dialog, so a point below zero or past its width or height
        // is outside; that touch is consumed by returning true.
        if (x < 0 || x > dialog.getWidth() || y < 0 || y > dialog.getHeight()) {
            screen.dialogOpen = false;
            screen.enableInput();
            dialog.hide();
            return true;
        }
        return false;
    }
}
