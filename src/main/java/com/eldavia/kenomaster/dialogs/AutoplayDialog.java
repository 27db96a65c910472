/*
 * Sets up autoplay: the number of games to run, which outcome stops the run, and whether quick
 * pick is applied automatically. The three widgets are filled from static AppPref fields when the
 * dialog is built, and they are written back only when the play button is pressed, after which
 * AppPref.save persists them. The result object is the localized text of the pressed button, from
 * the same lookup that labels it, so a caller compares against those strings to tell play from
 * cancel.
 */
package com.eldavia.kenomaster.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;

public class AutoplayDialog extends Dialog {
    private static final String TAG = AutoplayDialog.class.getSimpleName();

//******************************************************************************
//* INIT                                                                       *
//******************************************************************************

    private SelectBox<String> sbNumGames;
    private SelectBox<String> sbStopIf;
    private CheckBox cbAutoQuickPick;
    private KenoMaster game;

    public AutoplayDialog(KenoMaster game) {
        super(Assets.i.s.get("autoplay_dialog_title"), Assets.i.skins.defaultSkin, "dialog");
        this.game = game;

        init();
    }

    /**
     * Builds every widget, lays them out as label/control rows, and calls load last because load
     * needs all three controls to exist.
     */
    public void init() {
        getTitleLabel().setStyle(Assets.i.styles.dialogTitleStyle);
        getTitleTable().padLeft(4);

        Label labelNumGames = new Label(Assets.i.s.get("num_games"), Assets.i.styles.dialogLabelStyle);
        labelNumGames.setAlignment(Align.left);
        // Game counts are kept as strings, and the last item is the localized word for infinite
        // rather than a number, so code reading AppPref.strNumGamesAutoplay must handle a
        // non-numeric value.
        Array<String> itemsNumGames = new Array<String>();
        itemsNumGames.add("10");
        itemsNumGames.add("25");
        itemsNumGames.add("50");
        itemsNumGames.add("100");
        itemsNumGames.add("250");
        itemsNumGames.add("500");
        itemsNumGames.add("1000");
        itemsNumGames.add("2500");
        itemsNumGames.add("5000");
        itemsNumGames.add("10000");
        itemsNumGames.add(Assets.i.s.get("infinite"));
        sbNumGames = new SelectBox<String>(Assets.i.styles.sbStyle);
        sbNumGames.setItems(itemsNumGames);
        sbNumGames.pack();

        Label labelStopIf = new Label(Assets.i.s.get("stop_if"), Assets.i.styles.dialogLabelStyle);
        labelStopIf.setAlignment(Align.left);
        // Stop conditions are stored as their localized display text, so a saved choice matches an
        // item only when the same strings are loaded. The order is four win levels, all spots hit,
        // hit counts 1 to 9, then never.
        Array<String> itemsStopIf = new Array<String>();
        itemsStopIf.add(Assets.i.s.get("any_win"));
        itemsStopIf.add(Assets.i.s.get("big_win"));
        itemsStopIf.add(Assets.i.s.get("huge_win"));
        itemsStopIf.add(Assets.i.s.get("mega_win"));
        itemsStopIf.add(Assets.i.s.get("all_spots_hit"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_1"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_2"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_3"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_4"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_5"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_6"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_7"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_8"));
        itemsStopIf.add(Assets.i.s.get("spots_hit_9"));
        itemsStopIf.add(Assets.i.s.get("never"));
        sbStopIf = new SelectBox<String>(Assets.i.styles.sbStyle);
        sbStopIf.setItems(itemsStopIf);
        sbStopIf.pack();

        Label labelAutoQuickPick = new Label(Assets.i.s.get("auto_quick_pick"), Assets.i.styles.dialogLabelStyle);
        labelAutoQuickPick.setAlignment(Align.left);
        // The checkbox has no caption of its own; its text is the separate label placed to its
        // left.
        cbAutoQuickPick = new CheckBox("", Assets.i.skins.defaultSkin, "default2");

        TextButton btnCancel = new TextButton(
                Assets.i.s.get("cancel"), Assets.i.styles.dialogButtonStyle);
        btnCancel.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Cancel reports a result without calling save, so changed selections are dropped
                // and the next dialog reloads the previous AppPref values.
                result(Assets.i.s.get("cancel"));
                hide();
            }
        });

        TextButton btnPlay = new TextButton(
                Assets.i.s.get("auto_play"), Assets.i.styles.dialogButtonStyle);
        btnPlay.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // save runs before result, so a result override already sees the new AppPref
                // values.
                save();
                result(Assets.i.s.get("auto_play"));
                hide();
            }
        });

        // Each row pairs a 260-wide label with a control; the select boxes are 300 wide and
        // left-aligned, while the checkbox is centred in its cell.
        Table content = getContentTable();
        content.add(labelNumGames)
                .width(260);
        content.add(sbNumGames)
                .width(300)
                .left();
        content.row();
        content.add(labelStopIf)
                .width(260);
        content.add(sbStopIf)
                .width(300)
                .left();
        content.row();
        content.add(labelAutoQuickPick)
                .width(260);
        content.add(cbAutoQuickPick)
                .center();

        Table buttons = getButtonTable();
        Table tbButtons = new Table();
        // Both buttons expand and fill so they share the row equally, with 10-unit outer pads and
        // 8 units reserved on each side of the gap.
        tbButtons.add(btnCancel)
                .height(80)
                .expandX()
                .fillX()
                .padLeft(10)
                .spaceRight(8);
        tbButtons.add(btnPlay)
                .height(80)
                .expandX()
                .fillX()
                .spaceLeft(8)
                .padRight(10);
        buttons.add(tbButtons)
                .expandX()
                .fillX()
                .center()
                .padBottom(32);

        load();
    }

    /**
     * libGDX SelectBox.setSelected falls back to the first item when the value is not in the list,
     * so an unknown saved value shows as 10 games or the first stop condition.
     */
    private void load() {
        sbNumGames.setSelected(AppPref.strNumGamesAutoplay);
        sbStopIf.setSelected(AppPref.strStopIfAutoplay);
        cbAutoQuickPick.setChecked(AppPref.bAutoQuickPick);
    }

    /**
     * Copies all three widgets into AppPref and persists them with a single save call.
     */
    private void save() {
        AppPref.strNumGamesAutoplay = sbNumGames.getSelected();
        AppPref.strStopIfAutoplay = sbStopIf.getSelected();
        AppPref.bAutoQuickPick = cbAutoQuickPick.isChecked();
        AppPref.save();
    }

//******************************************************************************
//* API                                                                        *
//******************************************************************************
    @Override
    public float getPrefHeight() {
        // Fixed size of 640 by 450, independent of the packed content.
        return 450;
    }

    @Override
    public float getPrefWidth() {
        return 640;
    }
}
