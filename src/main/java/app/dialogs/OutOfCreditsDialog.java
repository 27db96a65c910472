/*
 * Builds a dialog with three centered message labels and two buttons. The last label shows the
 * time left until a free bonus. The wait for bonus button reports false through WaitBonusListener
 * and the buy now button reports true through BuyNowListener. The wait time is computed once in
 * the constructor from SettingsStore.lastFreeCreditTimeMillis against a four hour interval, and
 * this class does not refresh it. result is empty here, so a subclass must override it to act on
 * the choice.
 */
package app.dialogs;

import app.audio.SoundPlayer;
import app.game.AssetHolder;
import app.game.SettingsStore;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

public class OutOfCreditsDialog extends Dialog {
    /**
     * Out of credits label, buy now/come back label, and the time label
     */
    public final Label outOfCreditsLabel;
    public final Label comeBackLabel;
    public final Label timerLabel;

    /**
     * Constructor
     */
    public OutOfCreditsDialog() {
        super(AssetHolder.INSTANCE.bundle.get("app_name"), AssetHolder.INSTANCE.skins.holoDarkSkin, "dialog");

        final Label titleLabel = getTitleLabel();
        titleLabel.setStyle(AssetHolder.INSTANCE.labelStyles.titleStyle);

        final Table titleTable = getTitleTable();
        titleTable.padLeft(16);

        outOfCreditsLabel = new Label(AssetHolder.INSTANCE.bundle.get("ran_out_of_credits"), AssetHolder.INSTANCE.labelStyles.dialogStyle);
        outOfCreditsLabel.setAlignment(Align.center);

        comeBackLabel = new Label(AssetHolder.INSTANCE.bundle.get("buy_now_or_come_back"), AssetHolder.INSTANCE.labelStyles.dialogStyle);
        comeBackLabel.setAlignment(Align.center);

        final long lastFree = SettingsStore.lastFreeCreditTimeMillis;
        final long now = TimeUtils.millis();

        // Four hours, 14400 seconds, between free bonuses.
        final long bonusWaitSeconds = 60 * 60 * 4;
        // Elapsed whole seconds since the last free credit time; for example 3600000 ms ago gives
        // 3600, leaving 10800 seconds until the bonus.
        final long secondsPassed = (now - lastFree) / 1000;
        final long secondsUntilBonus = (int) (bonusWaitSeconds - secondsPassed);

        // Once the wait is over the remainder goes negative and is clamped so the timer shows
        // zero; for example 5 hours elapsed gives -3600 and shows 0.
        timerLabel = new Label(new StringBuilder().append(SoundPlayer.formatTime(secondsUntilBonus < 0 ? 0 : secondsUntilBonus)).append(" ").append(AssetHolder.INSTANCE.bundle.get("hours_for_your_free_bonus")).toString(), AssetHolder.INSTANCE.labelStyles.dialogStyle);
        timerLabel.setAlignment(Align.center);

        final TextButton cancelButton = new TextButton(AssetHolder.INSTANCE.bundle.get("wait_for_bonus"), AssetHolder.INSTANCE.labelStyles.dialogButtonStyle);
        // Wait for bonus sends false and buy now sends true; both listeners then hide the dialog.
        cancelButton.addListener(new WaitBonusListener(this));

        final TextButton okButton = new TextButton(AssetHolder.INSTANCE.bundle.get("buy_now"), AssetHolder.INSTANCE.labelStyles.dialogButtonStyle);
        okButton.addListener(new BuyNowListener(this));

        final Table contentTable = getContentTable();
        final Table contentTableData = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        // The three labels stack in rows with 16 of space below each.
        contentTableData.add(outOfCreditsLabel).spaceBottom(16f);
        contentTableData.row();
        contentTableData.add(comeBackLabel).spaceBottom(16f);
        contentTableData.row();
        contentTableData.add(timerLabel).spaceBottom(16f);
        contentTable.add(contentTableData);

        final Table buttonTable = getButtonTable();
        final Table buttonTableData = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        // Both buttons expand and fill so they share the row width, each 72 high, with 10 of
        // padding at the outer edges.
        buttonTableData.add(cancelButton).expandX().fillX().height(72f).padLeft(10f).spaceRight(8f);
        buttonTableData.add(okButton).expandX().fillX().height(72f).spaceLeft(8f).padRight(10f);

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
        // Fixed preferred size of 960 by 396.
        return 960f;
    }

    /**
     * Get preferred dialog height
     *
     * @return height
     */
    @Override
    public final float getPrefHeight() {
        return 396f;
    }
}
