/*
 * Shows the stored Keno statistics for one count of marked spots, reusing the layout of its parent
 * dialog. It overrides that parent's title, font color, button row and data source. Swiping left
 * or right steps the inherited numMarked through 0 to Board.MAX_MARKS with wrap-around, then calls
 * setStats to redraw. Reset first asks for confirmation in an AlertDialog. On yes it resets every
 * entry of World.stats, saves preferences and refreshes the view.
 */
package com.eldavia.kenomaster.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.game.Board;
import com.eldavia.kenomaster.game.Stats;
import com.eldavia.kenomaster.game.World;
import com.eldavia.kenomaster.utils.DirectionGestureDetector;

public class StatsDialog extends AutoplayStatsDialog {

    private static final String TAG = StatsDialog.class.getSimpleName();

    public StatsDialog (KenoMaster game, int numMarked) {
        super(game, numMarked);
    }

    @Override
    public String getTitle () {
        return Assets.i.s.get("stats_dialog_title");
    }

    @Override
    public Stats getStats () {
        // World.stats is indexed by the number of marks, so numMarked must stay within 0 to
        // Board.MAX_MARKS. Both the swipe handlers and the reset loop keep to that range.
        return World.stats[numMarked];
    }

    @Override
    public Dialog show (Stage stage) {
        // add swipe detection
        InputMultiplexer multiplexer = new InputMultiplexer();
        DirectionGestureDetector directionDetector = new DirectionGestureDetector(new DirectionGestureDetector.DirectionListener() {

            @Override
            public void onLeft () {
                // A left swipe moves to the next count. Starting from MAX_MARKS, it goes past the
                // end and wraps to 0.
                numMarked++;
                if (numMarked > Board.MAX_MARKS) {
                    numMarked = 0;
                }

                setStats();
            }

            @Override
            public void onRight () {
                // A right swipe moves to the previous count. Starting from 0, it wraps to
                // MAX_MARKS.
                numMarked--;
                if (numMarked < 0) {
                    numMarked = Board.MAX_MARKS;
                }

                setStats();
            }

            @Override
            public void onUp () {
            }

            @Override
            public void onDown () {
            }
        });
        // The gesture detector is asked first, and the stage gets whatever events the detector
        // leaves unconsumed, so buttons keep working.
        multiplexer.addProcessor(directionDetector);
        // set stage to process input events as well
        multiplexer.addProcessor(stage);
        // This replaces the application-wide input processor for as long as it stays set.
        Gdx.input.setInputProcessor(multiplexer);

        // The base show runs only after the input processor is in place.
        return super.show(stage);
    }

    @Override
    protected void initFontColor () {
        fontColor = Color.LIME;
    }

    @Override
    public void initButtons () {
        btnReset = new TextButton(Assets.i.s.get("reset"), Assets.i.styles.dialogButtonStyle);
        btnReset.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                final AlertDialog diag = new AlertDialog() {
                    @Override
                    public void result (Object object) {
                        // The cast assumes result is always given a Boolean. The alert is hidden
                        // whether or not the reset was confirmed.
                        boolean ok = (Boolean) object;
                        if (ok) {
                            onClickReset();
                        }
                        hide();
                    }
                };
                diag.addListener(new InputListener() {
                    @Override
                    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                        // Coordinates are local to the alert, so a touch outside its rectangle
                        // closes it without resetting anything.
                        if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                            diag.hide();
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public boolean keyUp (InputEvent event, int keycode) {
                        // The platform back key also dismisses the confirmation without resetting.
                        if (event.getKeyCode() == Keys.BACK) {
                            diag.hide();
                            return true;
                        }

                        return false;
                    }
                });
                diag.text(Assets.i.s.get("are_you_sure_reset"));
                // The alert goes on the stats dialog's own stage, so it appears above it.
                diag.show(getStage());
            }
        });

        btnClose = new TextButton(Assets.i.s.get("close"), Assets.i.styles.dialogButtonStyle);
        btnClose.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                // The caller's result receives the localized "close" text.
                result(Assets.i.s.get("close"));
                hide();
            }
        });

        Table table = getButtonTable();
        Table content = new Table(Assets.i.skins.defaultSkin);
        content.add(btnReset).height(80).expandX().fillX().padLeft(10).spaceRight(8);
        content.add(btnClose).height(80).expandX().fillX().spaceLeft(8).padRight(10);
        table.add(content).expandX().fillX().center().padBottom(32);
    }

    private void onClickReset () {
        // reset all stats
        for (int i = 0; i <= Board.MAX_MARKS; i++) {
            World.stats[i].reset();
        }
        // save
        AppPref.save();
        // refresh the displayed stats
        setStats();
    }
}
