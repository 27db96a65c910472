/*
 * Decline button handler for a WatchVideoDialog: on a change event it reports false as the dialog
 * result, then hides the dialog.
 */
package app.dialogs;

import app.game2.WatchVideoDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class BonusDeclineListener extends ChangeListener {
    /**
     * Dialog
     */
    public final WatchVideoDialog dialog;

    /**
     * Constructor
     *
     * @param dialog WatchVideoDialog
     */
    public BonusDeclineListener(final WatchVideoDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // Result comes before hide, so the answer is delivered while the dialog is still shown.
        dialog.result(false);
        dialog.hide();
    }
}
