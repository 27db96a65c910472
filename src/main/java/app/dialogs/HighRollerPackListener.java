/*
 * High roller pack button handler: on a change event it reports high_roller_pack as the shop
 * dialog's result, then hides the shop.
 */
package app.dialogs;

import app.game2.BuyCreditsDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class HighRollerPackListener extends ChangeListener {
    /**
     * Dialog
     */
    public final BuyCreditsDialog shop;

    /**
     * Constructor
     *
     * @param shop Shop dialog
     */
    public HighRollerPackListener(final BuyCreditsDialog shop) {
        this.shop = shop;
    }

    /**
     * Selection listener
     */
    @Override
    public final void changed(final ChangeEvent event, final Actor actor) {
        // This string alone tells the pack listeners apart in the result.
        shop.result("high_roller_pack");
        shop.hide();
    }
}
