/*
 * Shows statistics collected over autoplay: total games, spots marked, one row per possible hit
 * count with its count, percentage and win, and totals for win, bet and net win. The constructor
 * first builds all labels through init and then fills them through setStats, which reads the Stats
 * object from getStats. getTitle, getStats and initFontColor are overridable hooks, so a subclass
 * can reuse the layout with another Stats source, title and colour. Close reports the localized
 * close text through result and hides the dialog.
 */
package com.eldavia.kenomaster.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.game.Board;
import com.eldavia.kenomaster.game.Stats;
import com.eldavia.kenomaster.game.World;
import com.eldavia.kenomaster.utils.Utils;

public class AutoplayStatsDialog extends Dialog {
    @SuppressWarnings("unused")
    private static final String TAG = AutoplayStatsDialog.class.getSimpleName();

//******************************************************************************
//* VARIABLES                                                                  *
//******************************************************************************
    protected KenoMaster game;
    /**
     * Spots the player marked, never below 1; hit rows above this value are drawn dark grey.
     */
    protected int numMarked;
    protected Label lbTotalGames;
    protected Label lbTotalWin;
    protected Label lbTotalBet;
    protected Label lbSpotsMarked;
    protected Label lbNetWin;
    /**
     * Four parallel lists indexed by hit count, each with Board.MAX_HITS + 1 labels, one per row
     * from 0 hits upward. init creates them, and setStats only rewrites their text and colour, so
     * it can be called again to refresh.
     */
    protected Array<Label> lbHitsList = new Array<Label>();
    protected Array<Label> lbCountList = new Array<Label>();
    protected Array<Label> lbPercentList = new Array<Label>();
    protected Array<Label> lbWinList = new Array<Label>();
    protected Button btnClose;
    protected Button btnReset;
    protected Color fontColor;

//******************************************************************************
//* INIT                                                                       *
//******************************************************************************
    public AutoplayStatsDialog(KenoMaster game, int numMarked) {
        // The title is empty here because initContent sets it from getTitle, where an override can
        // supply another one.
        super("", Assets.i.skins.defaultSkin, "dialog");
        this.game = game;
        this.numMarked = numMarked;
        // Non-positive counts are raised to 1, e.g. 0 becomes 1, so rows 0 and 1 stay highlighted.
        if (numMarked <= 0) this.numMarked = 1;

        // Order matters: setStats writes into labels that init creates. Because both run inside
        // this constructor, hook overrides execute before a subclass's own fields are initialized.
        init();
        setStats();
    };

    public String getTitle() {
        return Assets.i.s.get("autoplay_stats_dialog_title");
    }

    /**
     * Hook that supplies the figures; this class reads the autoplay statistics held statically in
     * World.
     */
    public Stats getStats() {
        return World.autoStats;
    }

    @Override
    public Dialog show(Stage stage) {
        return super.show(stage);
    }

//******************************************************************************
//* LOGIC                                                                      *
//******************************************************************************
    public void init() {
        // The colour is chosen first because initContent applies fontColor to labels as it creates
        // them.
        initFontColor();
        initContent();
        initButtons();
    }

    protected void initFontColor() {
        fontColor = Color.CYAN;
    }

    public void initContent() {
        Skin skin = Assets.i.skins.defaultSkin;
        getTitleLabel().setText(getTitle());
        getTitleLabel().setStyle(Assets.i.styles.dialogTitleStyle);
        getTitleTable().padLeft(4);

        // --------- Summary table ---------------
        Table summary = new Table(skin);

        Label totalGamesTitle = new Label(Assets.i.s.get("total_games"), Assets.i.styles.dialogStatsStyle);
        totalGamesTitle.setColor(fontColor);

        Label spotsMarkedTitle = new Label(Assets.i.s.get("spots_marked"), Assets.i.styles.dialogStatsStyle);
        spotsMarkedTitle.setColor(fontColor);

        lbTotalGames = new Label("", Assets.i.styles.dialogStatsStyle);
        lbTotalGames.setColor(fontColor);

        lbSpotsMarked = new Label("", Assets.i.styles.dialogStatsStyle);
        lbSpotsMarked.setColor(fontColor);

        // The summary has two caption/value rows, with 200-wide captions and 400-wide left-aligned
        // values.
        summary.add(totalGamesTitle)
                .width(200)
                .align(Align.left)
                .padLeft(4);
        summary.add(lbTotalGames)
                .width(400)
                .align(Align.left);
        summary.row();
        summary.add(spotsMarkedTitle)
                .width(200)
                .align(Align.left)
                .padLeft(4);
        summary.add(lbSpotsMarked)
                .width(400)
                .align(Align.left);

        // --------- Hits table ---------------
        Table tbl = new Table(skin);

        Label col1 = new Label(Assets.i.s.get("hits"), Assets.i.styles.dialogStatsStyle);
        col1.setColor(Color.WHITE);
        col1.setAlignment(Align.center);

        Label col2 = new Label("#", Assets.i.styles.dialogStatsStyle);
        col2.setColor(Color.WHITE);
        col2.setAlignment(Align.right);

        Label col3 = new Label("%", Assets.i.styles.dialogStatsStyle);
        col3.setColor(Color.WHITE);
        col3.setAlignment(Align.right);

        Label col4 = new Label(Assets.i.s.get("win"), Assets.i.styles.dialogStatsStyle);
        col4.setColor(Color.WHITE);
        col4.setAlignment(Align.right);

        // The header cells fix the column widths at 80, 180, 110 and 190 (560 in all), and the
        // data rows below line up in those columns.
        tbl.add(col1)
                .width(80);
        tbl.add(col2)
                .width(180);
        tbl.add(col3)
                .width(110);
        tbl.add(col4)
                .width(190);
        tbl.row();

        // Inclusive bound, giving MAX_HITS + 1 rows that run from 0 hits up to the maximum.
        for(int i = 0; i <= Board.MAX_HITS; i++) {
            lbHitsList.add(new Label("", Assets.i.styles.dialogStatsStyle));
            lbCountList.add(new Label("", Assets.i.styles.dialogStatsStyle));
            lbPercentList.add(new Label("", Assets.i.styles.dialogStatsStyle));
            lbWinList.add(new Label("", Assets.i.styles.dialogStatsStyle));

            tbl.add(lbHitsList.get(i))
                    .align(Align.center);
            tbl.add(lbCountList.get(i))
                    .align(Align.right);
            tbl.add(lbPercentList.get(i))
                    .align(Align.right);
            tbl.add(lbWinList.get(i))
                    .align(Align.right);
            tbl.row();
        }

        // --------- Totals table -----------------
        Table totals = new Table(skin);

        Label totalWinTitle = new Label(Assets.i.s.get("total_win"), Assets.i.styles.dialogStatsStyle);
        totalWinTitle.setColor(Color.WHITE);
        totalWinTitle.setAlignment(Align.center);

        Label totalBetTitle = new Label(Assets.i.s.get("total_bet"), Assets.i.styles.dialogStatsStyle);
        totalBetTitle.setColor(Color.WHITE);
        totalBetTitle.setAlignment(Align.center);

        Label netWinTitle = new Label(Assets.i.s.get("net_win"), Assets.i.styles.dialogStatsStyle);
        netWinTitle.setColor(Color.WHITE);
        netWinTitle.setAlignment(Align.center);

        lbTotalWin = new Label("", Assets.i.styles.dialogStatsStyle);
        lbTotalWin.setColor(fontColor);
        lbTotalWin.setAlignment(Align.center);

        lbTotalBet = new Label("", Assets.i.styles.dialogStatsStyle);
        lbTotalBet.setColor(fontColor);
        lbTotalBet.setAlignment(Align.center);

        // This starting text is never shown, because the constructor's setStats call replaces it
        // with win minus bet.
        lbNetWin = new Label(Integer.toString(MathUtils.random(0,1234567890)), Assets.i.styles.dialogStatsStyle);
        lbNetWin.setColor(fontColor);
        lbNetWin.setAlignment(Align.center);

        totals.add(totalWinTitle).width(200);
        totals.add(totalBetTitle).width(200);
        totals.add(netWinTitle).width(200);
        totals.row();
        totals.add(lbTotalWin).width(200);
        totals.add(lbTotalBet).width(200);
        totals.add(lbNetWin).width(200);

        // --------- Main table ---------------
        Table content = getContentTable();
        // The summary, hit table and totals are stacked in one column, in that order.
        content.add(summary);
        content.row();
        content.add(tbl);
        content.row();
        content.add(totals).padTop(4);
    }

    public void initButtons() {
        btnClose = new TextButton(Assets.i.s.get("close"), Assets.i.styles.dialogButtonStyle);
        btnClose.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                result(Assets.i.s.get("close"));
                hide();
            }
        });

        Table tbButtons = getButtonTable();
        Table tbBtn = new Table(Assets.i.skins.defaultSkin);
        tbBtn.add(btnClose)
            .height(80)
            .expandX()
            .fillX()
            .padLeft(10)
            .padRight(10);
        tbButtons.add(tbBtn)
            .expandX()
            .fillX()
            .center()
            .padBottom(32);
    }

    /**
     * Rewrites every label from getStats. Index i is both the hit count passed to Stats and the
     * row in each label list.
     */
    public void setStats() {
        Stats stats = getStats();

        lbTotalGames.setText(Long.toString(stats.getGamesPlayed()));
        lbSpotsMarked.setText(Integer.toString(numMarked));

        for (int i = 0; i <= Board.MAX_HITS; i++) {
            Color rowColor;
            // Rows reachable with the current marks use fontColor; for example, with numMarked 4,
            // rows 0 to 4 are coloured and rows 5 upward are dark grey.
            if (i <= numMarked) rowColor = fontColor;
            else rowColor = Color.DARK_GRAY;

            lbHitsList.get(i).setText(Integer.toString(i));
            lbHitsList.get(i).setColor(rowColor);
            lbCountList.get(i).setText(Long.toString(stats.getHitCount(i)));
            lbCountList.get(i).setColor(rowColor);

            float percent = stats.getHitPercent(i);
            lbPercentList.get(i).setText(Utils.doubleToStr(percent, 2));
            lbPercentList.get(i).setColor(rowColor);

            lbWinList.get(i).setText(Long.toString(stats.getHitWin(i)));
            lbWinList.get(i).setColor(rowColor);
        }

        long win = stats.getTotalWin();
        lbTotalWin.setText(Long.toString(win));
        long bet = stats.getTotalBet();
        lbTotalBet.setText(Long.toString(bet));
        // Computed in long arithmetic and may be negative: a win of 1500 on a bet of 2000 shows
        // -500.
        lbNetWin.setText(Long.toString(win - bet));
    }

//******************************************************************************
//* API                                                                        *
//******************************************************************************
    @Override
    public float getPrefHeight() {
        // Fixed size of 600 by 680, just wide enough for the 560 of hit-table columns.
        return 680;
    }

    @Override
    public float getPrefWidth() {
        return 600;
    }
}
