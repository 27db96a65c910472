/*
 * Builds a confirmation dialog titled with the app name, with one left-aligned message label and
 * Cancel/OK buttons below it. Cancel reports result(false) and OK reports result(true), each
 * before hide(), so a caller that overrides result learns the choice while the dialog is still on
 * stage. text reuses the single label built in init instead of creating one per call, and the
 * preferred-size overrides fix the dialog at 860 by 340.
 */
package com.eldavia.kenomaster.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.eldavia.kenomaster.game.Assets;

public class AlertDialog extends Dialog {
//******************************************************************************
//* INIT                                                                       *
//******************************************************************************

    protected Label lbMessage;

    public AlertDialog() {
        super(Assets.i.s.get("app_name"), Assets.i.skins.defaultSkin, "dialog");
        init();
    }

    /**
     * The constructor calls this, so lbMessage exists before any call to text can use it; an
     * override runs before a subclass's own field initializers.
     */
    protected void init() {
        getTitleLabel().setStyle(Assets.i.styles.dialogTitleStyle);
        getTitleTable().padLeft(4);

        lbMessage = new Label("", Assets.i.styles.dialogLabelStyle);
        lbMessage.setAlignment(Align.left);

        TextButton btnCancel = new TextButton(
                Assets.i.s.get("cancel"), Assets.i.styles.dialogButtonStyle);
        btnCancel.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result(false);
                hide();
            }
        });

        TextButton btnOk = new TextButton(
                Assets.i.s.get("ok"), Assets.i.styles.dialogButtonStyle);
        btnOk.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result(true);
                hide();
            }
        });

        Table content = getContentTable();
        Table tbContent = new Table(Assets.i.skins.defaultSkin);
        tbContent.add(lbMessage);
        content.add(tbContent);

        Table buttons = getButtonTable();
        Table tbButtons = new Table(Assets.i.skins.defaultSkin);
        // Both buttons expand and fill horizontally, so they split the row width equally, with
        // 10-unit outer pads and 10 units between them.
        tbButtons.add(btnCancel)
            .height(80)
            .expandX().fillX()
            .spaceRight(10)
            .padLeft(10);
        tbButtons.add(btnOk)
            .height(80)
            .expandX().fillX()
            .padRight(10);
        buttons.add(tbButtons)
            .expandX().fillX()
            .center()
            .padBottom(20);
    }

    /**
     * Sets the shared label's text and adds it as a new cell of the content table; a scene2d actor
     * has one parent, so this moves it out of the inner table built in init. Returns this for
     * chaining.
     */
    @Override
    public Dialog text(String text) {
        lbMessage.setText(text);
        getContentTable().add(lbMessage);
        return this;
    }

//******************************************************************************
//* API                                                                        *
//******************************************************************************
    @Override
    public float getPrefHeight() {
        return 340;
    }

    @Override
    public float getPrefWidth() {
        return 860;
    }
}
