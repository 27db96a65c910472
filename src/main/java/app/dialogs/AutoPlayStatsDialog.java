/*
 * Builds a read-only summary of auto play results from the shared GameEngine.hitStats counters.
 * The constructor lays out three stacked tables: a totals summary, an eleven-row per-hit grid, and
 * a footer with win, bet and net. It then adds a close button and ends by calling fillStats, which
 * writes every value label. Rows for hit counts up to the marked spot count take the highlight
 * color and the rest are dark gray. getTitle, initHighlight, getStats and addCloseButton are
 * overridable and called from the constructor, so an override runs before any subclass fields are
 * initialized.
 */
package app.dialogs;

import app.game.AssetHolder;
import app.game.GameEngine;
import app.game.HitStats;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AutoPlayStatsDialog extends Dialog {
    /**
     * Hit stats cells
     */
    public final Array<Label> hitLabels;
    /**
     * Each of these four arrays gets eleven labels, index i being the row for i hits from 0 to 10;
     * fillStats relies on that index match.
     */
    public final Array<Label> countLabels;
    public final Array<Label> percentLabels;
    public final Array<Label> winLabels;

    /**
     * Summary values
     */
    public final Label totalLabel;
    /**
     * Written by fillStats with the total game count and the clamped spots value.
     */
    public final Label spotsLabel;

    /**
     * Totals
     */
    public final Label winTotalLabel;
    public final Label betTotalLabel;
    /**
     * Shows win total minus bet, so it can be negative.
     */
    public final Label netLabel;

    /**
     * Close button
     */
    public TextButton closeButton;
    /**
     * Ok button
     */
    public TextButton okButton;

    /**
     * Number of spots marked - color
     */
    public Color highlightColor;

    /**
     * Number of spots marked - value
     */
    public int spotsMarked;

    /**
     * Constructor
     *
     */
    public AutoPlayStatsDialog(final int spotsMarked) {
        // Starts with an empty title; the real text comes from getTitle a few steps below.
        super("", AssetHolder.INSTANCE.skins.holoDarkSkin, "dialog");

        this.hitLabels = new Array<Label>();
        this.countLabels = new Array<Label>();
        this.percentLabels = new Array<Label>();
        this.winLabels = new Array<Label>();

        this.spotsMarked = spotsMarked;
        // Zero or negative input is clamped to 1, so at least rows 0 and 1 are highlighted; for
        // example 0 becomes 1.
        if (this.spotsMarked <= 0) {
            this.spotsMarked = 1;
        }

        // Must run before any label below is colored, since they all pass highlightColor to
        // setColor.
        initHighlight();

        final Label titleLabel = getTitleLabel();
        titleLabel.setText(getTitle());
        titleLabel.setStyle(AssetHolder.INSTANCE.labelStyles.titleStyle);

        final Table titleTable = getTitleTable();
        titleTable.padLeft(4);

        final Table contentTable = getContentTable();

        final Table summaryTable = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        final Label totalGamesLabel = new Label(AssetHolder.INSTANCE.bundle.get("total_games"), AssetHolder.INSTANCE.labelStyles.statsStyle);
        totalGamesLabel.setColor(highlightColor);

        final Label spotsMarkedLabel = new Label(AssetHolder.INSTANCE.bundle.get("spots_marked"), AssetHolder.INSTANCE.labelStyles.statsStyle);
        spotsMarkedLabel.setColor(highlightColor);

        totalLabel = new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle);
        totalLabel.setColor(highlightColor);
        spotsLabel = new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle);
        spotsLabel.setColor(highlightColor);

        // Each summary row pairs a 200 wide caption with a 400 wide value cell, both left aligned.
        summaryTable.add(totalGamesLabel).width(200f).padLeft(4f).align(Align.left);
        summaryTable.add(totalLabel).width(400f).align(Align.left);

        summaryTable.row();

        summaryTable.add(spotsMarkedLabel).width(200f).padLeft(4f).align(Align.left);
        summaryTable.add(spotsLabel).width(400f).align(Align.left);

        final Table statsTable = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        final Label statsHit = new Label(AssetHolder.INSTANCE.bundle.get("hits"), AssetHolder.INSTANCE.labelStyles.statsStyle);
        statsHit.setColor(Color.WHITE);
        statsHit.setAlignment(Align.center);

        final Label statsCount = new Label("#", AssetHolder.INSTANCE.labelStyles.statsStyle);
        statsCount.setColor(Color.WHITE);
        statsCount.setAlignment(Align.right);

        final Label statsPercent = new Label("%", AssetHolder.INSTANCE.labelStyles.statsStyle);
        statsPercent.setColor(Color.WHITE);
        statsPercent.setAlignment(Align.right);

        final Label statsWin = new Label(AssetHolder.INSTANCE.bundle.get("win"), AssetHolder.INSTANCE.labelStyles.statsStyle);
        statsWin.setColor(Color.WHITE);
        statsWin.setAlignment(Align.right);

        // Header widths set the four column widths that the data rows below share: 80, 180, 110
        // and 190, 560 in all.
        statsTable.add(statsHit).width(80f);
        statsTable.add(statsCount).width(180f);
        statsTable.add(statsPercent).width(110f);
        statsTable.add(statsWin).width(190f);

        statsTable.row();

        // Eleven rows, for 0 through 10 hits; each label is added to its array and to the table in
        // the same step, so index i always matches row i.
        for (int i = 0; i <= 10; i++) {
            hitLabels.add(new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle));
            countLabels.add(new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle));
            percentLabels.add(new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle));
            winLabels.add(new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle));

            statsTable.add(hitLabels.get(i)).align(Align.center);
            statsTable.add(countLabels.get(i)).align(Align.right);
            statsTable.add(percentLabels.get(i)).align(Align.right);
            statsTable.add(winLabels.get(i)).align(Align.right);

            statsTable.row();
        }

        final Table statsBottom = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        final Label totalWinHeader = new Label(AssetHolder.INSTANCE.bundle.get("total_win"), AssetHolder.INSTANCE.labelStyles.statsStyle);
        totalWinHeader.setColor(Color.WHITE);
        totalWinHeader.setAlignment(Align.center);

        final Label totalBetHeader = new Label(AssetHolder.INSTANCE.bundle.get("total_bet"), AssetHolder.INSTANCE.labelStyles.statsStyle);
        totalBetHeader.setColor(Color.WHITE);
        totalBetHeader.setAlignment(Align.center);

        final Label netHeader = new Label(AssetHolder.INSTANCE.bundle.get("net_win"), AssetHolder.INSTANCE.labelStyles.statsStyle);
        netHeader.setColor(Color.WHITE);
        netHeader.setAlignment(Align.center);

        winTotalLabel = new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle);
        winTotalLabel.setColor(highlightColor);
        winTotalLabel.setAlignment(Align.center);

        betTotalLabel = new Label("", AssetHolder.INSTANCE.labelStyles.statsStyle);
        betTotalLabel.setColor(highlightColor);
        betTotalLabel.setAlignment(Align.center);

        netLabel = new Label(Integer.toString(MathUtils.random(0, 1234567890)), AssetHolder.INSTANCE.labelStyles.statsStyle);
        netLabel.setColor(highlightColor);
        netLabel.setAlignment(Align.center);

        // Three equal 200 wide columns, headers above values.
        statsBottom.add(totalWinHeader).width(200f);
        statsBottom.add(totalBetHeader).width(200f);
        statsBottom.add(netHeader).width(200f);

        statsBottom.row();

        statsBottom.add(winTotalLabel).width(200f);
        statsBottom.add(betTotalLabel).width(200f);
        statsBottom.add(netLabel).width(200f);

        // Content order is summary, per-hit grid, then footer with 4 of padding above it.
        contentTable.add(summaryTable);
        contentTable.row();
        contentTable.add(statsTable);
        contentTable.row();
        contentTable.add(statsBottom).padTop(4f);

        addCloseButton();

        // Must stay last: fillStats writes to every label created above and would fail if called
        // before they exist.
        fillStats();
    }

    /**
     * Get the hit stats
     *
     * @return HitStats
     */
    public HitStats getStats() {
        // Returns the static GameEngine counters, so the dialog shows whatever they hold when
        // fillStats runs; calling fillStats again refreshes it.
        return GameEngine.hitStats;
    }

    /**
     * Get dialog title
     *
     * @return dialog title
     */
    public String getTitle() {
        return AssetHolder.INSTANCE.bundle.get("autoplay_stats_dialog_title");
    }

    /**
     * Add close button
     */
    public void addCloseButton() {
        closeButton = new TextButton(AssetHolder.INSTANCE.bundle.get("close"), AssetHolder.INSTANCE.labelStyles.dialogButtonStyle);
        closeButton.addListener(new ChangeListener() {
            @Override
            public final void changed(final ChangeEvent event, final Actor actor) {
                // Reports the localized close string, not a boolean, as the dialog result.
                result(AssetHolder.INSTANCE.bundle.get("close"));
                hide();
            }
        });

        final Table buttonTable = getButtonTable();
        final Table buttonTableData = new Table(AssetHolder.INSTANCE.skins.holoDarkSkin);

        // The button fills the row width with 10 of side padding and a fixed height of 80.
        buttonTableData.add(closeButton).expandX().fillX().height(80f).padLeft(10f).padRight(10f);
        buttonTable.add(buttonTableData).expandX().fillX().center().padBottom(32f);
    }

    /**
     * Initialize the highlight colors (for number of spots marked)
     */
    public void initHighlight() {
        // Override to change the color of the summary, footer values and highlighted rows.
        highlightColor = Color.CYAN;
    }

    /**
     * Fill the stats GUI
     */
    public final void fillStats() {
        final HitStats stats = getStats();

        //total games
        long totalGames = 0;
        // Total games is the sum of all eleven hit buckets.
        for (int i = 0; i <= 10; i++) {
            totalGames += stats.hitCounts[i];
        }
        totalLabel.setText(Long.toString(totalGames));

        //spots marked
        spotsLabel.setText(Integer.toString(spotsMarked));

        //hits
        Color rowColor;
        for (int i = 0; i <= 10; i++) {
            // For example with 4 spots marked, rows 0 to 4 take the highlight color and rows 5 to
            // 10 are dark gray; any value of 10 or more highlights every row.
            if (i <= spotsMarked) {
                rowColor = highlightColor;
            } else {
                rowColor = Color.DARK_GRAY;
            }

            //hit #s, count, %, win
            hitLabels.get(i).setText(Integer.toString(i));
            hitLabels.get(i).setColor(rowColor);

            countLabels.get(i).setText(Long.toString(stats.hitCounts[i]));
            countLabels.get(i).setColor(rowColor);

            // Recomputes the same total as totalGames for each row; the result is identical on
            // every pass.
            long total = 0;
            for (int j = 0; j <= 10; j++) {
                total += stats.hitCounts[j];
            }
            float percent = 0;
            // Guards the division, so with no games every row shows 0.00.
            if (total > 0) {
                // Computed in float; for example 2 of 3 games gives 66.666664f, which formats
                // below as 66.67.
                percent = (((float) stats.hitCounts[i] * 100) / total);
            }

            // two decimal places, rounded half up
            percentLabels.get(i).setText(new BigDecimal(Double.toString(percent)).setScale(2, RoundingMode.HALF_UP).toString());
            percentLabels.get(i).setColor(rowColor);

            // Win column shows the stored winnings for that hit count as is.
            winLabels.get(i).setText(Long.toString(stats.hitWins[i]));
            winLabels.get(i).setColor(rowColor);
        }

        //totals
        long winTotal = 0;
        // Footer win total sums all eleven per-hit wins; net below is this minus the total bet, so
        // for example 500 won on 800 bet shows -300.
        for (int i = 0; i <= 10; i++) {
            winTotal += stats.hitWins[i];
        }
        winTotalLabel.setText(Long.toString(winTotal));

        final long bet = stats.totalBet;
        betTotalLabel.setText(Long.toString(bet));

        final long net = winTotal - bet;
        netLabel.setText(Long.toString(net));
    }

    /**
     * Get preferred dialog width
     *
     * @return width
     */
    @Override
    public final float getPrefWidth() {
        // Fixed preferred size; together with getPrefHeight it makes the dialog 600 by 680.
        return 600f;
    }

    /**
     * Get preferred dialog height
     *
     * @return height
     */
    @Override
    public final float getPrefHeight() {
        return 680f;
    }
}
