/*
 * Ok handler for ConfirmDialog: on a change event it reports true as the dialog result and hides
 * the dialog.
 */
package app.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class ConfirmListener extends ChangeListener {
    public final ConfirmDialog dialog;

    /**
     * Constructor
     *
     * @param dialog confirm dialog
     */
    public ConfirmListener(final ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // True is the confirm answer; CancelListener sends false.
        dialog.result(true);
        dialog.hide();
    }
}
