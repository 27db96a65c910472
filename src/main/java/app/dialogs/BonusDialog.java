/*
 * Offer dialog whose title announces a fixed 1000 bonus credits and whose two buttons, no thanks
 * and watch now, report false or true through the bonus listeners. The message text goes into a
 * single label through the overridden text method. Both listeners take this dialog cast to
 * WatchVideoDialog, so the object being built must be a WatchVideoDialog; constructing a plain
 * BonusDialog fails with ClassCastException in the constructor.
 */
package app.dialogs;

import app.game.AssetHolder;
import app.game2.WatchVideoDialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class BonusDialog extends Dialog {
    /**
     * Message
     */
    public final Label messageLabel;

    /**
     * Constructor
     */
    public BonusDialog() {
        super("", AssetHolder.INSTANCE.skins.holoDarkSkin, "dialog");

        // The title reads the you_got text, a space, 1000, a space, the bonus_credits text and a
        // period.
        final String bonusCredits = Long.toString(1000);
        getTitleLabel().setText(new StringBuilder().append(AssetHolder.INSTANCE.bundle.get("you_got")).append(" ").append(bonusCredits).append(" ").append(AssetHolder.INSTANCE.bundle.get("bonus_credits")).append(".").toString());
        getTitleLabel().setStyle(AssetHolder.INSTANCE.labelStyles.dialogStyle);
        getTitleLabel().setAlignment(Align.center);

        messageLabel = new Label("", AssetHolder.INSTANCE.labelStyles.dialogStyle);
        messageLabel.setAlignment(Align.left);

        final TextButton cancelButton = new TextButton(AssetHolder.INSTANCE.bundle.get("no_thanks"), AssetHolder.INSTANCE.labelStyles.dialogButtonStyle);
        cancelButton.addListener(new BonusDeclineListener((WatchVideoDialog) this));

        final TextButton okButton = new TextButton(AssetHolder.INSTANCE.bundle.get("watch_now"), AssetHolder.INSTANCE.labelStyles.dialogButtonStyle);
        okButton.addListener(new BonusAcceptListener((WatchVideoDialog) this));

        final Table contentTable = getContentTable();
        final Table contentTableData = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        contentTableData.add(messageLabel);
        contentTable.add(contentTableData);

        final Table buttonTable = getButtonTable();
        final Table buttonTableData = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        // Cancel is 280 wide and ok is 620; with 10 of spacing and 10 of padding on each side the
        // row is 930, inside the 960 preferred width.
        buttonTableData.add(cancelButton).width(280).height(80f).spaceRight(10f).padLeft(10f);
        buttonTableData.add(okButton).width(620).height(80f).padRight(10f);

        buttonTable.add(buttonTableData).center().padBottom(20f);
    }

    /**
     * Get preferred dialog width
     *
     * @return width
     */
    @Override
    public final float getPrefWidth() {
        return 960f;
    }

    /**
     * Get preferred dialog height
     *
     * @return height
     */
    @Override
    public final float getPrefHeight() {
        return 300f;
    }

    /**
     * Set the text of the dialog
     */
    @Override
    public final Dialog text(final String text) {
        // Overrides Dialog.text so the string fills the existing message label rather than a new
        // label, returning this for chaining.
        messageLabel.setText(text);
        getContentTable().add(messageLabel);

        return this;
    }
}
