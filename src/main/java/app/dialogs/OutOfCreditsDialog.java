package app.dialogs;

import app.audio.SoundPlayer;
import app.game.AssetHolder;
import app.game.SettingsStore;
import app.game2.GameScreen.OutOfCreditsHost;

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
        super(AssetHolder.INSTANCE.bundle.get("app_name"), AssetHolder.INSTANCE.skins.defaultSkin, "dialog");

        final Label titleLabel = getTitleLabel();
        titleLabel.setStyle(AssetHolder.INSTANCE.labelStyles.titleStyle);

        final Table titleTable = getTitleTable();
        titleTable.padLeft(16);

        outOfCreditsLabel = new Label(AssetHolder.INSTANCE.bundle.get("ran_out_of_credits"), AssetHolder.INSTANCE.labelStyles.labelStyle);
        outOfCreditsLabel.setAlignment(Align.center);

        comeBackLabel = new Label(AssetHolder.INSTANCE.bundle.get("buy_now_or_come_back"), AssetHolder.INSTANCE.labelStyles.labelStyle);
        comeBackLabel.setAlignment(Align.center);

        // The wait is four hours (14400 seconds) from the last free credit; for example, one hour
        // elapsed leaves 10800 seconds.
        final long lastFree = SettingsStore.lastFreeCreditTimeMillis;
        final long now = TimeUtils.millis();

        final long gameTimeoutSeconds = 60 * 60 * 4;
        final long secondsPassed = (now - lastFree) / 1000;
        final long untilNextGame = (int) (gameTimeoutSeconds - secondsPassed);

        // A negative remaining time, once the wait has passed, is shown as zero. The countdown is
        // computed once here, and nothing in this class refreshes it.
        timerLabel = new Label(new StringBuilder().append(SoundPlayer.formatTime(untilNextGame < 0 ? 0 : untilNextGame)).append(" ").append(AssetHolder.INSTANCE.bundle.get("hours_for_your_free_bonus")).toString(), AssetHolder.INSTANCE.labelStyles.labelStyle);
        timerLabel.setAlignment(Align.center);

        final TextButton cancelButton = new TextButton(AssetHolder.INSTANCE.bundle.get("wait_for_bonus"), AssetHolder.INSTANCE.labelStyles.buttonStyle);
        // These casts require this instance to implement OutOfCreditsHost; otherwise construction
        // throws ClassCastException.
        cancelButton.addListener(new WaitBonusListener((OutOfCreditsHost) this));

        final TextButton okButton = new TextButton(AssetHolder.INSTANCE.bundle.get("buy_now"), AssetHolder.INSTANCE.labelStyles.buttonStyle);
        okButton.addListener(new BuyNowListener((OutOfCreditsHost) this));

        final Table contentTable = getContentTable();
        final Table contentTableData = new Table(AssetHolder.INSTANCE.skins.defaultSkin);

        contentTableData.add(outOfCreditsLabel).spaceBottom(16f);
        contentTableData.row();
        contentTableData.add(comeBackLabel).spaceBottom(16f);
        contentTableData.row();
        contentTableData.add(timerLabel).spaceBottom(16f);
        contentTable.add(contentTableData);

        final Table buttonTable = getButtonTable();
        final Table buttonTableData = new Table(AssetHolder.INSTANCE.skins.defaultSkin);

        buttonTableData.add(cancelButton).expandX().fillX().height(72f).padLeft(10f).spaceRight(8f);
        buttonTableData.add(okButton).expandX().fillX().height(72f).spaceLeft(8f).padRight(10f);

        buttonTable.add(buttonTableData).expandX().fillX().center().padBottom(20f);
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
        return 396f;
    }
}
