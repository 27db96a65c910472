/*
 * Generic yes or no dialog: a message label sits in the content table, and cancel and ok buttons
 * send false or true through CancelListener and ConfirmListener, each then hiding the dialog.
 * result does nothing here, so a subclass has to override it to act on the answer. The message is
 * supplied through the overridden text method.
 */
package app.dialogs;

import app.game.AssetHolder;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class ConfirmDialog extends Dialog {
    /**
     * Message
     */
    public final Label messageLabel;

    /**
     * Constructor
     */
    public ConfirmDialog() {
        // The title is the localized app name rather than a caller-supplied title.
        super(AssetHolder.INSTANCE.bundle.get("app_name"), AssetHolder.INSTANCE.skins.holoDarkSkin, "dialog");

        final Label titleLabel = getTitleLabel();
        titleLabel.setStyle(AssetHolder.INSTANCE.labelStyles.titleStyle);

        final Table titleTable = getTitleTable();
        titleTable.padLeft(4);

        messageLabel = new Label("", AssetHolder.INSTANCE.labelStyles.dialogStyle);
        messageLabel.setAlignment(Align.left);

        final TextButton cancelButton = new TextButton(AssetHolder.INSTANCE.bundle.get("cancel"), AssetHolder.INSTANCE.labelStyles.dialogButtonStyle);
        cancelButton.addListener(new CancelListener(this));

        final TextButton okButton = new TextButton(AssetHolder.INSTANCE.bundle.get("ok"), AssetHolder.INSTANCE.labelStyles.dialogButtonStyle);
        okButton.addListener(new ConfirmListener(this));

        final Table contentTable = getContentTable();
        final Table contentTableData = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        contentTableData.add(messageLabel);
        contentTable.add(contentTableData);

        final Table buttonTable = getButtonTable();
        final Table buttonTableData = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        // Both buttons expand and fill, so they split the row width evenly, each 80 high, with 10
        // of spacing between them and 10 of padding at the outer edges.
        buttonTableData.add(cancelButton).expandX().fillX().height(80f).spaceRight(10f).padLeft(10f);
        buttonTableData.add(okButton).expandX().fillX().height(80f).padRight(10f);

        buttonTable.add(buttonTableData).expandX().fillX().center().padBottom(20f);
    }

    /**
     * Public so that the button listeners can report the answer; a subclass handles it.
     */
    @Override
    public void result(final Object object) {
    }

    /**
     * Get preferred dialog width
     *
     * @return width
     */
    @Override
    public final float getPrefWidth() {
        // Fixed preferred size of 860 by 340.
        return 860f;
    }

    /**
     * Get preferred dialog height
     *
     * @return height
     */
    @Override
    public final float getPrefHeight() {
        return 340f;
    }

    /**
     * Set the text of the dialog
     */
    @Override
    public final Dialog text(final String text) {
        // Fills the existing message label instead of letting Dialog create a new one, and returns
        // this for chaining.
        messageLabel.setText(text);
        getContentTable().add(messageLabel);

        return this;
    }
}
