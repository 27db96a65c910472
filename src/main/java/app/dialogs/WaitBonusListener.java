/*
 * Wait for bonus handler for OutOfCreditsDialog: on a change event it reports false as the dialog
 * result and hides the dialog.
 */
package app.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class WaitBonusListener extends ChangeListener {
    /**
     * Dialog
     */
    public final OutOfCreditsDialog dialog;

    /**
     * Constructor
     *
     * @param dialog out of credits dialog
     */
    public WaitBonusListener(final OutOfCreditsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // False marks waiting; BuyNowListener sends true.
        dialog.result(false);
        dialog.hide();
    }
}
