/*
 * Builds the auto-play settings dialog and starts an auto-play run when it is confirmed. The
 * constructor fills two select boxes and a check box, lays them out in two columns, and preselects
 * the values held in SettingsStore. The cancel and confirm buttons hand off to listeners that
 * receive this dialog. result runs when the dialog closes: it clears the screen's dialogOpen flag
 * and restores input, and only for the auto-play choice does it ask for a purchase, reject an
 * empty pick, or reset the engine's counters and start playing.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.core.AndroidMessenger;
import app.dialogs.AutoPlayConfirmListener;
import app.dialogs.AutoPlaySettingsDialog;
import app.dialogs.CancelChoiceListener;
import app.game.AssetHolder;
import app.game.GameEngine;
import app.game.SettingsStore;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public final class AutoPlayDialog
extends AutoPlaySettingsDialog {

    public final GameScreen screen;

    public AutoPlayDialog(GameScreen screen) {
        super(AssetHolder.INSTANCE.bundle.get("autoplay_dialog_title"),
                AssetHolder.INSTANCE.skins.skin, "dialog");
        this.screen = screen;
        AssetHolder assets = AssetHolder.INSTANCE;

        getTitleLabel().setStyle(assets.labelStyles.titleStyle);
        getTitleTable().padLeft(4);

        Label labelNumGames = new Label(
            assets.bundle.get("num_games"), assets.labelStyles.labelStyle);
        labelNumGames.setAlignment(Align.left);
        // The counts are plain digit strings so result can parse them directly; the localized
        // infinite label comes last and is the one entry result maps to Integer.MAX_VALUE instead
        // of parsing.
        Array<String> arrayNumGames = new Array<String>();
        arrayNumGames.add("10");
        arrayNumGames.add("25");
        arrayNumGames.add("50");
        arrayNumGames.add("100");
        arrayNumGames.add("250");
        arrayNumGames.add("500");
        arrayNumGames.add("1000");
        arrayNumGames.add("2500");
        arrayNumGames.add("5000");
        arrayNumGames.add("10000");
        arrayNumGames.add(assets.bundle.get("infinite"));
        numGamesBox = new SelectBox<String>(assets.labelStyles.selectBoxStyle);
        numGamesBox.setItems(arrayNumGames);
        numGamesBox.pack();

        Label labelStopIf = new Label(
            assets.bundle.get("stop_if"), assets.labelStyles.labelStyle);
        labelStopIf.setAlignment(Align.left);
        // Fifteen localized stop conditions, shown in this order and ending with the never entry.
        Array<String> arrayStopIf = new Array<String>();
        arrayStopIf.add(assets.bundle.get("any_win"));
        arrayStopIf.add(assets.bundle.get("big_win"));
        arrayStopIf.add(assets.bundle.get("huge_win"));
        arrayStopIf.add(assets.bundle.get("mega_win"));
        arrayStopIf.add(assets.bundle.get("all_spots_hit"));
        arrayStopIf.add(assets.bundle.get("spots_hit_1"));
        arrayStopIf.add(assets.bundle.get("spots_hit_2"));
        arrayStopIf.add(assets.bundle.get("spots_hit_3"));
        arrayStopIf.add(assets.bundle.get("spots_hit_4"));
        arrayStopIf.add(assets.bundle.get("spots_hit_5"));
        arrayStopIf.add(assets.bundle.get("spots_hit_6"));
        arrayStopIf.add(assets.bundle.get("spots_hit_7"));
        arrayStopIf.add(assets.bundle.get("spots_hit_8"));
        arrayStopIf.add(assets.bundle.get("spots_hit_9"));
        arrayStopIf.add(assets.bundle.get("never"));
        stopIfBox = new SelectBox<String>(assets.labelStyles.selectBoxStyle);
        stopIfBox.setItems(arrayStopIf);
        stopIfBox.pack();

    	Label labelQuickPick = new Label(
    	    assets.bundle.get("auto_quick_pick"), assets.labelStyles.labelStyle);
    	labelQuickPick.setAlignment(Align.left);
        quickPickBox = new CheckBox("", assets.skins.skin, "default2");

        TextButton buttonCancel = new TextButton(
            assets.bundle.get("cancel"), assets.labelStyles.buttonStyle);
        buttonCancel.addListener(new CancelChoiceListener(this));

        TextButton buttonOkAutoPlay = new TextButton(
            assets.bundle.get("auto_play"), assets.labelStyles.buttonStyle);
        buttonOkAutoPlay.addListener(new AutoPlayConfirmListener(this));

        // Each row is a 260-wide label cell followed by a 300-wide control cell, and row() ends
        // it, so the three settings stack vertically.
        getContentTable().add(labelNumGames).width(260);
        getContentTable().add(numGamesBox).width(300).left();
        getContentTable().row();
        getContentTable().add(labelStopIf).width(260);
        getContentTable().add(stopIfBox).width(300).left();
        getContentTable().row();
        getContentTable().add(labelQuickPick).width(260);
        getContentTable().add(quickPickBox).center();

        Table localButtonTable = new Table();
        localButtonTable.add(buttonCancel)
            .height(80).expandX().fillX().padLeft(10).spaceRight(8);
        localButtonTable.add(buttonOkAutoPlay)
            .height(80).expandX().fillX().spaceLeft(8).padRight(10);
        getButtonTable()
            .add(localButtonTable).expandX().fillX().center().padBottom(32);

        // Settings are held as the displayed strings, so selection is by value; a libGDX SelectBox
        // falls back to its first item when the stored string is not among its items.
        numGamesBox.setSelected(SettingsStore.numGamesAutoplay);
        stopIfBox.setSelected(SettingsStore.stopIfAutoplay);
        quickPickBox.setChecked(SettingsStore.autoQuickPick);
    }

    /**
     * Input is restored before the choice is checked, so any way of closing the dialog, cancel
     * included, leaves the screen usable again.
     */
    @Override public void result(Object object) {
        screen.dialogOpen = false;
        screen.enableInput();
        String choice = (String) object;
        AssetHolder assets = AssetHolder.INSTANCE;
        if (choice.equals(assets.bundle.get("auto_play"))) {
            // When auto-play is not allowed, the purchase prompt is shown instead and no engine
            // state is touched.
            if (GameEngine.canAutoPlay()) {
                // At least one marked spot is needed; with none, an error sound plays and a
                // message asks the player to mark spots.
                if (screen.engine.board.pickedCount < 1) {
                    SoundPlayer.play(assets.sounds.error);
                    ((AndroidMessenger) screen.game.messageHost).showMessage(
                        assets.bundle.get("msg_mark_spots"));
                } else {
                    GameEngine.spinner.spin();
                    // The game counter and the stop request are cleared before the flags are
                    // raised, so a run does not inherit the count or a pending stop from the last
                    // one.
                    screen.engine.gamesPlayed = 0;
                    screen.engine.stopRequested = false;
                    GameEngine.autoPlayActive = true;
                    screen.engine.status = GameEngine.GameStatus.RUNNING;
                    // Example: a stored value of 250 gives maxGames 250, and the infinite label
                    // gives Integer.MAX_VALUE; any other text makes parseInt throw
                    // NumberFormatException.
                    if (SettingsStore.numGamesAutoplay
                        .equalsIgnoreCase(assets.bundle.get("infinite"))) {
                        screen.engine.maxGames = Integer.MAX_VALUE;
                    } else {
                        screen.engine.maxGames =
                            Integer.parseInt(SettingsStore.numGamesAutoplay);
                    }
                    String stop = assets.bundle.get("stop");
                    screen.autoButton.setName(stop);
                    screen.autoButton.setText(stop);
                    // All buttons are disabled and then the auto button, now labelled stop, is
                    // re-enabled, so stopping is the only action left during the run.
                    screen.disableButtons();
                    screen.autoButton.setDisabled(false);
                    screen.engine.begin();
                    screen.engine.play();
                    SettingsStore.save();
                }
            } else {
                screen.showConfirmPurchase();
            }
        }
    }
}
