/*
 * Cancel handler for ConfirmDialog: on a change event it reports false as the dialog result and
 * hides the dialog.
 */
package app.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class CancelListener extends ChangeListener {
    public final ConfirmDialog dialog;

    /**
     * Constructor
     *
     * @param dialog confirm dialog
     */
    public CancelListener(final ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // False is the cancel answer; ConfirmListener sends true.
        dialog.result(false);
        dialog.hide();
    }
}
