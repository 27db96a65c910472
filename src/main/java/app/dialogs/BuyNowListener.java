/*
 * Buy now handler for OutOfCreditsDialog: on a change event it reports true as the dialog result
 * and hides the dialog.
 */
package app.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class BuyNowListener extends ChangeListener {
    /**
     * Dialog
     */
    public final OutOfCreditsDialog dialog;

    /**
     * Constructor
     *
     * @param dialog out of credits dialog
     */
    public BuyNowListener(final OutOfCreditsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // True marks buy now; WaitBonusListener reports false for the other button.
        dialog.result(true);
        dialog.hide();
    }
}
