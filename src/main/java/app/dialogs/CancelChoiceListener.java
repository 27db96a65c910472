/*
 * Cancel handler for the auto play dialog: on a change event it reports the localized cancel
 * string as the result and hides the dialog, without touching any settings.
 */
package app.dialogs;

import app.game.AssetHolder;
import app.game2.AutoPlayDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class CancelChoiceListener extends ChangeListener {
    /**
     * Dialog
     */
    public final AutoPlayDialog dialog;

    /**
     * Constructor
     *
     * @param dialog auto play dialog
     */
    public CancelChoiceListener(final AutoPlayDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // A string result, like AutoPlayConfirmListener, which sends the auto play string instead.
        dialog.result(AssetHolder.INSTANCE.bundle.get("cancel"));
        dialog.hide();
    }
}
