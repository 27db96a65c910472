/*
 * Theme change handler for the options dialog: on each change event it passes the theme box's
 * selected value to setTheme on the dialog's store preferences.
 */
package app.dialogs;

import app.game2.OptionsDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class SelectionListener extends ChangeListener {
    /**
     * Dialog
     */
    public final OptionsDialog dialog;

    /**
     * Constructor
     *
     * @param dialog options dialog
     */
    public SelectionListener(final OptionsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection changed listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // Applied on every change, with no separate confirm step here.
        dialog.store.preferences.setTheme(dialog.themeBox.getSelected());
    }
}
