/*
 * On a change event, copies the auto play dialog's games count, stop condition and quick pick flag
 * into static SettingsStore fields, persists them, then reports the localized auto play string as
 * the dialog's result and hides it.
 */
package app.dialogs;

import app.game.AssetHolder;
import app.game.SettingsStore;
import app.game2.AutoPlayDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class AutoPlayConfirmListener extends ChangeListener {
    /**
     * Dialog
     */
    public final AutoPlayDialog dialog;

    /**
     * Constructor
     *
     * @param dialog auto play dialog
     */
    public AutoPlayConfirmListener(final AutoPlayDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        SettingsStore.numGamesAutoplay = dialog.numGamesBox.getSelected();
        SettingsStore.stopIfAutoplay = dialog.stopIfBox.getSelected();
        SettingsStore.autoQuickPick = dialog.quickPickBox.isChecked();

        // Runs before result, so whatever handles the result already sees the saved values.
        SettingsStore.save();

        dialog.result(AssetHolder.INSTANCE.bundle.get("auto_play"));
        dialog.hide();
    }
}
