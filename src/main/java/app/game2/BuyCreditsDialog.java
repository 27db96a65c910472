/*
 * Shows a shop dialog with six credit pack buttons and reports the chosen pack to the game screen.
 * Each button gets its own pack listener that receives this dialog, and the buttons are laid out
 * in three rows of two. result stores the returned id in the screen's pendingBuyId and decides
 * from it whether input comes back at once.
 */
package app.game2;

import app.dialogs.GrinderPackListener;
import app.dialogs.HighRollerPackListener;
import app.dialogs.MegaPackListener;
import app.dialogs.ProPackListener;
import app.dialogs.RookiePackListener;
import app.dialogs.ShopDialog;
import app.dialogs.UltimatePackListener;
import app.game.AssetHolder;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class BuyCreditsDialog
extends ShopDialog {

    public final GameScreen screen;

    public BuyCreditsDialog(GameScreen screen) {
        super(AssetHolder.INSTANCE.bundle.get("title_buy_credits"),
                AssetHolder.INSTANCE.skins.skin, "dialog");
        this.screen = screen;
        AssetHolder assets = AssetHolder.INSTANCE;

        getTitleLabel().setStyle(assets.labelStyles.titleStyle);
        getTitleTable().padLeft(8);

    	TextButton buttonRookie = new TextButton(
    	    assets.bundle.get("rookie_pack"), defaultButtonStyle);
    	buttonRookie.addListener(new RookiePackListener(this));

    	TextButton buttonGrinder = new TextButton(
    	    assets.bundle.get("grinder_pack"), defaultButtonStyle);
    	buttonGrinder.addListener(new GrinderPackListener(this));

    	TextButton buttonHighRoller = new TextButton(
    	    assets.bundle.get("high_roller_pack"), defaultButtonStyle);
    	buttonHighRoller.addListener(new HighRollerPackListener(this));

    	TextButton buttonPro = new TextButton(
    	    assets.bundle.get("pro_pack"), defaultButtonStyle);
    	buttonPro.addListener(new ProPackListener(this));

    	TextButton buttonMega = new TextButton(
    	    assets.bundle.get("mega_pack"), defaultButtonStyle);
    	buttonMega.addListener(new MegaPackListener(this));

    	TextButton buttonUltimate = new TextButton(
    	    assets.bundle.get("ultimate_pack"), defaultButtonStyle);
    	buttonUltimate.addListener(new UltimatePackListener(this));

    	// Padding goes only on the outer sides, plus the top of the first row, with 8 units of
    	// space between cells.
    	getContentTable().add(buttonRookie)
    	    .expand().fill().space(8).padTop(8).padLeft(8);
    	getContentTable().add(buttonPro)
    	    .expandX().fill().space(8).padTop(8).padRight(8);
    	getContentTable().row();
    	getContentTable().add(buttonGrinder)
    	    .expand().fill().space(8).padLeft(8);
    	getContentTable().add(buttonMega)
    	    .expand().fill().space(8).padRight(8);
    	getContentTable().row();
    	getContentTable().add(buttonHighRoller)
    	    .expand().fill().space(8).padLeft(8);
    	getContentTable().add(buttonUltimate)
    	    .expand().fill().space(8).padRight(8);
    }

    @Override public void result(Object object) {
        screen.dialogOpen = false;
        // The result is cast to String; a null result would fail at the isEmpty check with a
        // NullPointerException.
        screen.pendingBuyId = (String) object;
        // A non-empty id clears pendingConsumeId and leaves input off here; only an empty id
        // restores input at once.
        if (!screen.pendingBuyId.isEmpty()) {
            screen.pendingConsumeId = "";
        } else {
            screen.enableInput();
        }
    }
}
