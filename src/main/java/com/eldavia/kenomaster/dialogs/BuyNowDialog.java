/*
 * Offers six credit packs as a grid of buttons; pressing one reports that pack's key through
 * result and hides the dialog. Each button takes the static sButtonStyle at construction, and that
 * starts as a new empty TextButtonStyle until useDialogButtonStyle replaces it with the shared
 * dialog style. A caller therefore calls useDialogButtonStyle before building a dialog, and
 * reassigning the field later does not restyle buttons that already exist.
 */
package com.eldavia.kenomaster.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.eldavia.kenomaster.game.Assets;

public class BuyNowDialog extends Dialog {

    //******************************************************************************
    //* VARIABLES                                                                  *
    //******************************************************************************
    public static TextButton.TextButtonStyle sButtonStyle = new TextButton.TextButtonStyle();

    //******************************************************************************
    //* INIT                                                                       *
    //******************************************************************************
    public BuyNowDialog() {
        super(Assets.i.s.get("title_buy_credits"), Assets.i.skins.defaultSkin, "dialog");
        init();
    }

    /**
     * Unlike the other dialogs, results are fixed untranslated keys such as "rookie_pack", not the
     * localized button text, so the caller can match them in any language.
     */
    public void init() {
        getTitleLabel().setStyle(Assets.i.styles.dialogTitleStyle);
        getTitleTable().padLeft(8);

        TextButton button1 = new TextButton(Assets.i.s.get("rookie_pack"), sButtonStyle);
        button1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result("rookie_pack");
                hide();
            }
        });

        TextButton button2 = new TextButton(Assets.i.s.get("grinder_pack"), sButtonStyle);
        button2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result("grinder_pack");
                hide();
            }
        });

        TextButton button3 = new TextButton(Assets.i.s.get("high_roller_pack"), sButtonStyle);
        button3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result("high_roller_pack");
                hide();
            }
        });

        TextButton button4 = new TextButton(Assets.i.s.get("pro_pack"), sButtonStyle);
        button4.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result("pro_pack");
                hide();
            }
        });

        TextButton button5 = new TextButton(Assets.i.s.get("mega_pack"), sButtonStyle);
        button5.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result("mega_pack");
                hide();
            }
        });

        TextButton button6 = new TextButton(Assets.i.s.get("ultimate_pack"), sButtonStyle);
        button6.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result("ultimate_pack");
                hide();
            }
        });

        // Three rows of two: rookie, grinder and high roller on the left, and pro, mega and
        // ultimate on the right. The cells expand and fill so the six buttons share the 820 by 600
        // area, with 8 units of outer padding and 8 units of spacing between cells.
        Table content = getContentTable();
        content.add(button1)
            .expand().fill()
            .space(8)
            .padTop(8)
            .padLeft(8);
        content.add(button4)
            .expandX().fill()
            .space(8)
            .padTop(8)
            .padRight(8);
        content.row();
        content.add(button2)
            .expand().fill()
            .space(8)
            .padLeft(8);
        content.add(button5)
            .expand().fill()
            .space(8)
            .padRight(8);
        content.row();
        content.add(button3)
            .expand().fill()
            .space(8)
            .padLeft(8);
        content.add(button6)
            .expand().fill()
            .space(8)
            .padRight(8);
    }

    //******************************************************************************
    //* API                                                                        *
    //******************************************************************************
    public static void useDialogButtonStyle() {
        // Assigns the shared dialog button style object itself, so every BuyNowDialog constructed
        // afterwards uses it.
        sButtonStyle = Assets.i.styles.dialogButtonStyle;
    }

    @Override
    public float getPrefHeight() {
        // Fixed size of 820 by 600, independent of the button text lengths.
        return 600;
    }

    @Override
    public float getPrefWidth() {
        return 820;
    }
}
