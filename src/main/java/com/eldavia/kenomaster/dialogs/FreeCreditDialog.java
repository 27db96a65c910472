/*
 * Offers bonus credits and asks whether to watch now. The title states the amount, and the buttons
 * report result(false) for no thanks and result(true) for watch now, each before hiding. The
 * layout follows the same pattern as the alert dialog, with one reusable message label filled
 * through text.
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

public class FreeCreditDialog extends Dialog {
//******************************************************************************
//* INIT                                                                       *
//******************************************************************************

    protected Label lbMessage;

    public FreeCreditDialog() {
        super("", Assets.i.skins.defaultSkin, "dialog");
        init();
    }

    protected void init() {
        // The title joins two localized strings around the literal amount 1000; for example, "You
        // got" and "bonus credits" give "You got 1000 bonus credits."
        StringBuilder title = new StringBuilder();
        title.append(Assets.i.s.get("you_got"));
        title.append(" ");
        title.append(Long.toString(1000L));
        title.append(" ");
        title.append(Assets.i.s.get("bonus_credits"));
        title.append(".");
        getTitleLabel().setText(title.toString());
        // The title uses the body label style rather than the dialog title style, and it is
        // centred.
        getTitleLabel().setStyle(Assets.i.styles.dialogLabelStyle);
        getTitleLabel().setAlignment(Align.center);

        lbMessage = new Label("", Assets.i.styles.dialogLabelStyle);
        lbMessage.setAlignment(Align.left);

        TextButton btnCancel = new TextButton(
                Assets.i.s.get("no_thanks"), Assets.i.styles.dialogButtonStyle);
        btnCancel.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result(false);
                hide();
            }
        });

        TextButton btnOk = new TextButton(
                Assets.i.s.get("watch_now"), Assets.i.styles.dialogButtonStyle);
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
        // The buttons have fixed widths: 280 + 620, plus 10 of padding on each side and 10 of
        // spacing, comes to 930, which fits within the 960 preferred width.
        tbButtons.add(btnCancel)
            .width(280)
            .height(80)
            .spaceRight(10)
            .padLeft(10);
        tbButtons.add(btnOk)
            .width(620)
            .height(80)
            .padRight(10);
        buttons.add(tbButtons)
            .center()
            .padBottom(20);
    }

    /**
     * Sets the shared label's text and adds it as a new content cell, which moves it out of the
     * inner table built in init because an actor has one parent.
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
        // Fixed size of 960 by 300, wide enough for the 930 units of the button row.
        return 300;
    }

    @Override
    public float getPrefWidth() {
        return 960 ;
    }
}
