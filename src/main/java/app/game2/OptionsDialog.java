/*
 * Builds the options dialog with a speed choice, a theme choice and a sound check box, each
 * preselected from SettingsStore. The save and cancel buttons and the theme box hand off to
 * listeners that receive this dialog, which also carries the controller and the current theme for
 * them. result runs on close and only clears the screen's dialogOpen flag and restores input.
 */
package app.game2;

import app.core.Controller;
import app.dialogs.BaseDialog;
import app.dialogs.OptionsCancelListener;
import app.dialogs.OptionsSaveListener;
import app.dialogs.SelectionListener;
import app.game.AssetHolder;
import app.game.SettingsStore;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public final class OptionsDialog
extends BaseDialog {

    public final GameScreen screen;

    public OptionsDialog(GameScreen screen, Controller game) {
        super(AssetHolder.INSTANCE.bundle.get("options_dialog_title"),
                AssetHolder.INSTANCE.skins.skin, "dialog");
        this.screen = screen;
        // controller and theme are base-dialog fields set here for the listeners that receive this
        // dialog; theme starts as the stored theme.
        this.controller = game;
        this.theme = SettingsStore.theme;
        AssetHolder assets = AssetHolder.INSTANCE;

        getTitleLabel().setStyle(assets.labelStyles.titleStyle);
        getTitleTable().padLeft(4);

        Label labelSpeed = new Label(assets.bundle.get("speed"), assets.labelStyles.labelStyle);
        labelSpeed.setAlignment(Align.left);
        // Seven speed labels from slowest to fastest, shown in this order.
        Array<String> items = new Array<String>();
        items.add(assets.bundle.get("slowest"));
        items.add(assets.bundle.get("slower"));
        items.add(assets.bundle.get("slow"));
        items.add(assets.bundle.get("normal"));
        items.add(assets.bundle.get("fast"));
        items.add(assets.bundle.get("faster"));
        items.add(assets.bundle.get("fastest"));
        speedBox = new SelectBox<String>(assets.labelStyles.selectBoxStyle);
        speedBox.setItems(items);
        speedBox.pack();

        Label themeLabel = new Label(assets.bundle.get("theme"), assets.labelStyles.labelStyle);
        themeLabel.setAlignment(Align.left);
        // Six theme labels in display order; SettingsStore.theme is matched against them by value
        // below.
        Array<String> themeItems = new Array<String>();
        themeItems.add(assets.bundle.get("classic"));
        themeItems.add(assets.bundle.get("choco"));
        themeItems.add(assets.bundle.get("neon"));
        themeItems.add(assets.bundle.get("tango"));
        themeItems.add(assets.bundle.get("twilight"));
        themeItems.add(assets.bundle.get("zen"));
        themeBox = new SelectBox<String>(assets.labelStyles.selectBoxStyle);
        themeBox.setItems(themeItems);
        themeBox.pack();

        // Listener untuk theme
        themeBox.addListener(new SelectionListener(this));

        Label soundLabel = new Label(assets.bundle.get("sound"), assets.labelStyles.labelStyle);
        soundLabel.setAlignment(Align.left);
        // The check box has an empty caption because the label in the left column names it.
        soundBox = new CheckBox("", assets.skins.skin, "default2");

        TextButton buttonCancel = new TextButton(
            assets.bundle.get("cancel"), assets.labelStyles.buttonStyle);
        buttonCancel.addListener(new OptionsCancelListener(this));

        TextButton buttonSave = new TextButton(
            assets.bundle.get("save"), assets.labelStyles.buttonStyle);
        buttonSave.addListener(new OptionsSaveListener(this));

        // Three rows, each a 200-wide label cell and a control cell; row() ends each row.
        getContentTable().add(labelSpeed).width(200);
        getContentTable().add(speedBox).width(200).left();
        getContentTable().row();
        getContentTable().add(themeLabel).width(200);
        getContentTable().add(themeBox).width(200).left();
        getContentTable().row();
        getContentTable().add(soundLabel).width(200);
        getContentTable().add(soundBox).center();

        // Both buttons expand and fill an inner table so they split the row evenly, each 72 high,
        // with 8 units between them.
        Table localButtonTable = new Table();
        localButtonTable.add(buttonCancel)
            .height(72).expandX().fillX().padLeft(10).spaceRight(8);
        localButtonTable.add(buttonSave)
            .height(72).expandX().fillX().spaceLeft(8).padRight(10);
        getButtonTable()
            .add(localButtonTable).expandX().fillX().center().padBottom(32);

        // Selection is by value; a libGDX SelectBox picks its first item when the stored string is
        // not among its items.
        speedBox.setSelected(SettingsStore.speed);
        themeBox.setSelected(SettingsStore.theme);
        soundBox.setChecked(SettingsStore.soundEnabled);
    }

    @Override public void result(Object object) {
        screen.dialogOpen = false;
        screen.enableInput();
    }
}
