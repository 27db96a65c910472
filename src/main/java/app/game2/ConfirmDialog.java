/*
 * Confirmation dialog built from the picked-spot count it is given; whatever result it closes
 * with, it only clears dialogOpen and restores input.
 */
package app.game2;

import app.dialogs.ChoiceDialog;

public final class ConfirmDialog
extends ChoiceDialog {

    public final GameScreen screen;

    public ConfirmDialog(GameScreen screen, int count) {
        super(count);
        this.screen = screen;
    }

    @Override public void result(Object object) {
        screen.dialogOpen = false;
        screen.enableInput();
    }
}
