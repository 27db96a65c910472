/*
 * Builds the dialog shown when the player has no credits left: three centered message lines and a
 * Wait/Buy button pair. The third line shows how long remains until the free bonus, based on the
 * time of the last free credit stored in AppPref. The buttons are plain actors rather than ones
 * registered through Dialog.button, so each listener calls result itself and then hides the
 * dialog. A subclass that overrides result receives false for Wait and true for Buy.
 */
package com.eldavia.kenomaster.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.utils.Utils;

public class NoCreditDialog extends Dialog {

    protected Label lbMessage1;
    protected Label lbMessage2;
    protected Label lbMessage3;

    public NoCreditDialog () {
        super(Assets.i.s.get("app_name"), Assets.i.skins.defaultSkin, "dialog");
        init();
    }

    private void init () {
        getTitleLabel().setStyle(Assets.i.styles.dialogTitleStyle);
        getTitleTable().padLeft(16);

        lbMessage1 = new Label(Assets.i.s.get("ran_out_of_credits"), Assets.i.styles.dialogLabelStyle);
        lbMessage1.setAlignment(Align.center);
        lbMessage2 = new Label(Assets.i.s.get("buy_now_or_come_back"), Assets.i.styles.dialogLabelStyle);
        lbMessage2.setAlignment(Align.center);
        // The countdown text is computed once, when the dialog is built, so it does not tick down
        // while the dialog stays open.
        lbMessage3 = new Label(getBonusTimeStr() + " " + Assets.i.s.get("hours_for_your_free_bonus"), Assets.i.styles.dialogLabelStyle);
        lbMessage3.setAlignment(Align.center);

        TextButton btnWait = new TextButton(Assets.i.s.get("wait_for_bonus"), Assets.i.styles.dialogButtonStyle);
        btnWait.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // Dialog only calls result on its own for buttons added with button(), so the call
                // here is what delivers the choice.
                result(false);
                hide();
            }
        });

        TextButton btnBuy = new TextButton(Assets.i.s.get("buy_now"), Assets.i.styles.dialogButtonStyle);
        btnBuy.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                result(true);
                hide();
            }
        });

        Table table = getContentTable();
        Table content = new Table(Assets.i.skins.defaultSkin);
        content.add(lbMessage1).spaceBottom(16);
        content.row();
        content.add(lbMessage2).spaceBottom(16);
        content.row();
        content.add(lbMessage3).spaceBottom(16);
        table.add(content);

        table = getButtonTable();
        content = new Table(Assets.i.skins.defaultSkin);
        // The buttons share one row and split its width evenly, with matching outer padding on the
        // left and right ends.
        content.add(btnWait).height(72).expandX().fillX().padLeft(10).spaceRight(8);
        content.add(btnBuy).height(72).expandX().fillX().spaceLeft(8).padRight(10);
        table.add(content).expandX().fillX().center().padBottom(20);
    }

    private String getBonusTimeStr () {
        // The bonus interval is 4 * 60 * 60 = 14400 seconds. The elapsed seconds since the last
        // free credit are truncated to int and subtracted. For example, 3600 seconds elapsed
        // leaves 10800.
        int value = 4 * 60 * 60 - (int) Utils.getDeltaSecs(AppPref.lastFreeCreditTimeMillis);
        // Once more than four hours have passed, the difference goes negative, and it is clamped
        // so the text reads zero.
        value = value < 0 ? 0 : value;
        return Utils.secsToTimeStr(value);
    }

    @Override
    public float getPrefWidth () {
        // The fixed preferred size replaces the layout-computed one, so the dialog is 960 by 396
        // whatever the message lengths.
        return 960;
    }

    @Override
    public float getPrefHeight () {
        return 396;
    }
}
