/*
 * Edits the speed, theme and sound preferences held in AppPref. init builds the widgets and then
 * calls load, which copies the stored values into them. Choosing a theme applies it at once to
 * game.theme as a live preview, without touching AppPref. Cancel puts back the theme captured at
 * construction. Save writes all three values to AppPref, persists them, and re-applies the chosen
 * theme. Both buttons hand their localized caption to result and then hide the dialog.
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

public class OptionsDialog extends Dialog {

    private static final String TAG = OptionsDialog.class.getSimpleName();

    /**
     * Used only to reach the theme object, both for previewing and for restoring.
     */
    private KenoMaster game;

    private SelectBox<String> sbSpeed;
    private SelectBox<String> sbTheme;
    private CheckBox cbSound;

    /**
     * Must be captured before init runs, because the theme box's listener can change the active
     * theme while the dialog is open.
     */
    private String savedTheme;

    public OptionsDialog (KenoMaster game) {
        super(Assets.i.s.get("options_dialog_title"), Assets.i.skins.defaultSkin, "dialog");
        this.game = game;
        // remember the current theme so it can be restored on cancel
        savedTheme = AppPref.strTheme;
        // init
        init();
    }

    public void init () {
        getTitleLabel().setStyle(Assets.i.styles.dialogTitleStyle);
        getTitleTable().padLeft(4);

        Label lbSpeed = new Label(Assets.i.s.get("speed"), Assets.i.styles.dialogLabelStyle);
        lbSpeed.setAlignment(Align.left);

        // Items are localized display strings, and the selected string itself is what gets stored
        // in AppPref.strSpeed. A stored value is therefore matched back by text equality in load.
        // The list runs from slowest to fastest.
        Array<String> items = new Array<>();
        items.add(Assets.i.s.get("slowest"));
        items.add(Assets.i.s.get("slower"));
        items.add(Assets.i.s.get("slow"));
        items.add(Assets.i.s.get("normal"));
        items.add(Assets.i.s.get("fast"));
        items.add(Assets.i.s.get("faster"));
        items.add(Assets.i.s.get("fastest"));

        sbSpeed = new SelectBox<>(Assets.i.styles.sbStyle);
        sbSpeed.setItems(items);
        sbSpeed.pack();

        Label lbTheme = new Label(Assets.i.s.get("theme"), Assets.i.styles.dialogLabelStyle);
        lbTheme.setAlignment(Align.left);

        // The items array is replaced rather than cleared, because sbSpeed still holds the first
        // one.
        items = new Array<>();
        items.add(Assets.i.s.get("classic"));
        items.add(Assets.i.s.get("choco"));
        items.add(Assets.i.s.get("neon"));
        items.add(Assets.i.s.get("tango"));
        items.add(Assets.i.s.get("twilight"));
        items.add(Assets.i.s.get("zen"));

        sbTheme = new SelectBox<>(Assets.i.styles.sbStyle);
        sbTheme.setItems(items);
        sbTheme.pack();
        sbTheme.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // check selected and use it as our interactive theme
                String strTheme = sbTheme.getSelected();
                game.theme.setTheme(strTheme);
            }
        });

        Label lbSound = new Label(Assets.i.s.get("sound"), Assets.i.styles.dialogLabelStyle);
        lbSound.setAlignment(Align.left);

        // The checkbox text is empty because its caption is the separate lbSound label in the cell
        // beside it.
        cbSound = new CheckBox("", Assets.i.skins.defaultSkin, "default2");

        TextButton btnCancel = new TextButton(Assets.i.s.get("cancel"), Assets.i.styles.dialogButtonStyle);
        btnCancel.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // restore original theme
                game.theme.setTheme(savedTheme);
                // Listeners get the localized "cancel" text, so any comparison must use the same
                // localized string.
                result(Assets.i.s.get("cancel"));
                hide();
            }
        });

        TextButton btnSave = new TextButton(Assets.i.s.get("save"), Assets.i.styles.dialogButtonStyle);
        btnSave.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // Preferences are saved before result fires, so code reacting to the result
                // already sees the new values.
                save();
                result(Assets.i.s.get("save"));
                hide();
            }
        });

        Table table = getContentTable();
        // The layout is a two-column grid with 200-wide cells: the label on the left and its
        // control on the right.
        table.add(lbSpeed).width(200);
        table.add(sbSpeed).width(200).left();
        table.row();
        table.add(lbTheme).width(200);
        table.add(sbTheme).width(200).left();
        table.row();
        table.add(lbSound).width(200);
        table.add(cbSound).center();

        table = getButtonTable();
        Table content = new Table();
        content.add(btnCancel).height(72).expandX().fillX().padLeft(10).spaceRight(8);
        content.add(btnSave).height(72).expandX().fillX().spaceLeft(8).padRight(10);
        table.add(content).expandX().fillX().center().padBottom(32);

        // This must run last, since it writes into widgets that only exist after everything above
        // has been created.
        load();
    }

    private void load () {
        sbSpeed.setSelected(AppPref.strSpeed);
        sbTheme.setSelected(AppPref.strTheme);
        cbSound.setChecked(AppPref.soundEnabled);
    }

    private void save () {
        AppPref.strSpeed = sbSpeed.getSelected();
        String strTheme = sbTheme.getSelected();
        // The theme is re-applied on save so the saved choice is active even if the preview
        // listener did not run for it.
        game.theme.setTheme(strTheme);
        AppPref.strTheme = strTheme;
        AppPref.soundEnabled = cbSound.isChecked();
        // AppPref is persisted only after all three fields are updated, so the saved state is
        // never partial.
        AppPref.save();
    }

    @Override
    public float getPrefWidth () {
        // Fixed preferred size of 500 by 450, independent of the content.
        return 500;
    }

    @Override
    public float getPrefHeight () {
        return 450;
    }
}
