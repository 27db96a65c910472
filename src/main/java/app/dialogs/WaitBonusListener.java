package app.dialogs;

import app.game2.GameScreen.OutOfCreditsHost;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class WaitBonusListener extends ChangeListener {
    /**
     * Dialog
     */
    public final OutOfCreditsHost dialog;

    /**
     * Constructor
     *
     * @param dialog out of credits dialog
     */
    public WaitBonusListener(final OutOfCreditsHost dialog) {
        this.dialog = dialog;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // Waiting reports false and buy now reports true; the result is set here because the
        // buttons bypass button().
        dialog.result(false);
        dialog.hide();
    }
}
