/*
 * Runs the main keno screen. It lays out the top info labels, the bottom button row, the pay-table
 * column and the board tiles on the stage. Each frame it advances the World, checks whether a draw
 * or an autoplay series has ended, and rebuilds labels and button states from World and AppPref.
 * Button listeners call onClick handlers that either change World directly or open a modal dialog.
 * Each dialog sets the shared paused flag, and its result, outside-tap or Back handling clears the
 * flag and restores input. render also polls a three-field in-app purchase pipeline and the
 * rewarded-ad reward. show must run before init, because init fills label arrays that show
 * creates.
 */
package com.eldavia.kenomaster.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.dialogs.AlertDialog;
import com.eldavia.kenomaster.dialogs.AutoplayDialog;
import com.eldavia.kenomaster.dialogs.AutoplayStatsDialog;
import com.eldavia.kenomaster.dialogs.BuyNowDialog;
import com.eldavia.kenomaster.dialogs.FreeCreditDialog;
import com.eldavia.kenomaster.dialogs.NoCreditDialog;
import com.eldavia.kenomaster.dialogs.OptionsDialog;
import com.eldavia.kenomaster.dialogs.StatsDialog;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.game.Board;
import com.eldavia.kenomaster.game.GameRenderer;
import com.eldavia.kenomaster.game.Tile;
import com.eldavia.kenomaster.game.World;
import com.eldavia.kenomaster.utils.BillingConstants;
import com.eldavia.kenomaster.utils.Toast;
import com.eldavia.kenomaster.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GameScreen extends AbstractScreen {
    private static final String TAG = GameScreen.class.getSimpleName();

    /**
     * Seconds of unbroken unpaused time. Any paused frame resets it to zero, and render advances
     * the World only once it passes 1, so play waits a second after each dialog closes.
     */
    private float pauseTicks = 0.0f;
    private SpriteBatch batch;
    private GameRenderer gameRenderer;
    /**
     * Created in the constructor so it exists before show, which builds the renderer from it and
     * makes it the first input processor.
     */
    private World world;

    private TextButton btnOptions;
    private TextButton btnStats;
    private TextButton btnErase;
    private TextButton btnQuickPick;
    private TextButton btnBetMinus;
    private TextButton btnBetPlus;
    private TextButton btnAuto;
    private TextButton btnPlay;
    private TextButton btnBuyCredits;
    private TextButton btnGetFreeCredits;

    /**
     * These labels get their text here only once; render rewrites all of them every frame.
     */
    Label lbWin;
    Label lbBet;
    Label lbCredits;
    Label lbInfoMarked;
    Label lbInfoMarkOrPlay;
    Label lbInfoHit;

    /**
     * Number of pay-table rows built in initPayTable. setPayTableLabels blanks the rows from the
     * last filled one up to this count.
     */
    private static final int MAX_PAYOUT_LABELS = 6;
    /**
     * Parallel arrays: index k in both is the same pay-table row, with the hit count on the left
     * and the payout on the right.
     */
    private Array<Label> lbPaytableHit;
    private Array<Label> lbPaytableWin;

    Toast toast;

    private List<BillingConstants.SkuInfo> skuInfo = new ArrayList<>();
    /**
     * Purchase pipeline, where an empty string means no step is pending. The SKU picked in
     * BuyNowDialog waits here while billing connects. handleInappPurchase moves it to
     * requestedPurchaseSku once the purchase is requested, then to requestedConsumeSku once the
     * consume is requested, and clears it when the credits are granted.
     */
    private String requestingPurchaseSku = "";
    private String requestedPurchaseSku = "";
    private String requestedConsumeSku = "";
    /**
     * Set once consumeAllPurchases has run, so the leftover-purchase sweep in handleInappPurchase
     * happens at most once per screen instance.
     */
    private boolean hasConsumedAllPurchases = false;

    public GameScreen(final KenoMaster game) {
        super(game);

        world = new World(game);
    }

    @Override
    public void show() {
        // Renderer and batch are created here rather than in the constructor and are released in
        // dispose.
        gameRenderer = new GameRenderer(world);

        batch = new SpriteBatch();

        lbPaytableHit = new Array<>();
        lbPaytableWin = new Array<>();

        toast = new Toast(Assets.i.fonts.small);

        BuyNowDialog.useDialogButtonStyle();

        // World takes input first, so board taps reach it directly; dialogs later switch input
        // through setInputProcessor, and finishPlay hands it to the stage.
        Gdx.input.setInputProcessor(world);
        super.show();
    }

    /**
     * Actors are added in this order, and a stage draws later-added actors on top of earlier ones.
     */
    @Override
    public void init() {
        initTopLabels();
        initButtons();
        initPayTable();
        initBoard();
    }

    public void initTopLabels() {
        lbWin = new Label("", Assets.i.styles.labelInfoTop);
        lbWin.setText(Assets.i.s.get("win") + " " + Long.toString(world.winCredits));
        lbWin.setBounds(5, 675, 326, 32);
        lbWin.setAlignment(Align.left);

        lbBet = new Label("", Assets.i.styles.labelInfoTop);
        lbBet.setText(Assets.i.s.get("bet") + " " + Long.toString(AppPref.bet));
        lbBet.setBounds(469, 675, 300, 32);
        lbBet.setAlignment(Align.left);

        lbCredits = new Label("", Assets.i.styles.labelInfoTop);
        lbCredits.setText(Assets.i.s.get("credit") + " " + Long.toString(AppPref.creditCents));
        lbCredits.setBounds(795, 675, 472, 32);
        lbCredits.setAlignment(Align.right);

        stage.addActor(lbWin);
        stage.addActor(lbBet);
        stage.addActor(lbCredits);
    }

    public void initButtons() {
        btnOptions = new TextButton(Assets.i.s.get("options"), Assets.i.styles.buttonNormalBig);
        btnOptions.setBounds(3, 5, 174, 63);
        btnOptions.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickOptions();
                game.logButtonEvent("options");
            }
        });

        // len holds the x position of the next button. Each button starts at the previous x plus
        // its width plus 3 plus margin, which is a 6 px gap. Worked through: Options at 3, Stats
        // at 3+174+6=183, Erase at 338, Quick Pick at 474, Bet- at 693, Bet+ at 837, Auto at 981,
        // Play at 1125 ending at 1277.
        float margin = 3;
        float len = margin;
        len += btnOptions.getWidth();
        len += 3;
        len += margin;

        btnStats = new TextButton(Assets.i.s.get("stats"), Assets.i.styles.buttonNormalBig);
        btnStats.setBounds(len, 5, 149, 63);
        btnStats.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickStats();
                game.logButtonEvent("stats");
            }
        });

        len += btnStats.getWidth();
        len += 3;
        len += margin;

        btnErase = new TextButton(Assets.i.s.get("erase"), Assets.i.styles.buttonNormalBig);
        btnErase.setBounds(len, 5, 130, 63);
        btnErase.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickErase();
                game.logButtonEvent("erase");
            }
        });

        len += btnErase.getWidth();
        len += 3;
        len += margin;

        btnQuickPick = new TextButton(Assets.i.s.get("quick_pick"), Assets.i.styles.buttonNormalMedium);
        btnQuickPick.setBounds(len, 5, 213, 63);
        btnQuickPick.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickQuickPick();
                game.logButtonEvent("quick_pick");
            }
        });

        len += btnQuickPick.getWidth();
        len += 3;
        len += margin;

        btnBetMinus = new TextButton(Assets.i.s.get("bet_minus"), Assets.i.styles.buttonNormalBig);
        btnBetMinus.setBounds(len, 5, 138, 63);
        btnBetMinus.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickBetMinus();
                game.logButtonEvent("bet_minus");
            }
        });

        len += btnBetMinus.getWidth();
        len += 3;
        len += margin;

        btnBetPlus = new TextButton(Assets.i.s.get("bet_plus"), Assets.i.styles.buttonNormalBig);
        btnBetPlus.setBounds(len, 5, 138, 63);
        btnBetPlus.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickBetPlus();
                game.logButtonEvent("bet_plus");
            }
        });

        len += btnBetPlus.getWidth();
        len += 3;
        len += margin;

        btnAuto = new TextButton(Assets.i.s.get("auto"), Assets.i.styles.buttonNormalBig);
        btnAuto.setBounds(len, 5, 138, 63);
        // The actor name acts as a mode flag. The listener compares it with the "auto" or "stop"
        // string to choose between opening autoplay and ending it, so setAutoButtonName must keep
        // name and text in step. A name that matches neither does nothing on click.
        btnAuto.setName(Assets.i.s.get("auto"));
        btnAuto.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (actor.getName().equals(Assets.i.s.get("auto"))) {
                    onClickAuto();
                    game.logButtonEvent("auto");
                } else if (actor.getName().equals(Assets.i.s.get("stop"))) {
                    onClickAutoStop();
                    game.logButtonEvent("auto_stop");
                }
            }
        });

        len += btnAuto.getWidth();
        len += 3;
        len += margin;

        btnPlay = new TextButton(Assets.i.s.get("play"), Assets.i.styles.buttonNormalBig);
        btnPlay.setBounds(len, 5, 152, 63);
        // Same name-as-mode scheme as the Auto button: "play" starts a draw and "stop" speeds up
        // the running one.
        btnPlay.setName(Assets.i.s.get("play"));
        btnPlay.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (actor.getName().equals(Assets.i.s.get("play"))) {
                    onClickPlay();
                    game.logButtonEvent("play");
                } else if (actor.getName().equals(Assets.i.s.get("stop"))) {
                    onClickStop();
                    game.logButtonEvent("stop");
                }
            }
        });

        btnBuyCredits = new TextButton(Assets.i.s.get("buy_credits"), Assets.i.styles.buttonBigBig);
        // Buy and free-credit buttons sit in the left column under the pay table, outside the
        // bottom row's len layout.
        btnBuyCredits.setBounds(10, 170, 318, 76);
        btnBuyCredits.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickBuyNow();
                game.logButtonEvent("buy_credits");
            }
        });

        btnGetFreeCredits = new TextButton(Assets.i.s.get("get_free_credits"), Assets.i.styles.buttonBigBig);
        btnGetFreeCredits.setBounds(10, 85, 318, 76);
        btnGetFreeCredits.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                onClickFreeCredits();
                game.logButtonEvent("get_free_credits");
            }
        });

        stage.addActor(btnOptions);
        stage.addActor(btnStats);
        stage.addActor(btnErase);
        stage.addActor(btnQuickPick);
        stage.addActor(btnBetMinus);
        stage.addActor(btnBetPlus);
        stage.addActor(btnAuto);
        stage.addActor(btnPlay);
        stage.addActor(btnBuyCredits);
        stage.addActor(btnGetFreeCredits);
    }

    public void initPayTable() {
        Label lbHits = new Label(Assets.i.s.get("hits"), Assets.i.styles.labelPaytableTitle);
        lbHits.setBounds(8, 626, 82, 28);
        lbHits.setAlignment(Align.left);

        Label lbWinTitle = new Label(Assets.i.s.get("win"), Assets.i.styles.labelPaytableTitle);
        lbWinTitle.setBounds(246, 626, 86, 28);
        lbWinTitle.setAlignment(Align.right);

        // Rows start at y 577 and step down 40 px, so the six rows sit at 577, 537, 497, 457, 417
        // and 377. They start empty and setPayTableLabels fills them every frame.
        float y = 577;

        for (int i = 0; i < MAX_PAYOUT_LABELS; i++) {
            Label lbPayHit = new Label("", Assets.i.styles.labelPaytable);
            lbPayHit.setBounds(12, y, 50, 30);
            lbPayHit.setAlignment(Align.left);
            lbPaytableHit.add(lbPayHit);

            Label lbPayWin = new Label("", Assets.i.styles.labelPaytable);
            lbPayWin.setBounds(65, y, 262, 30);
            lbPayWin.setAlignment(Align.right);
            lbPaytableWin.add(lbPayWin);

            y = y - 40;
        }

        stage.addActor(lbHits);
        stage.addActor(lbWinTitle);

        for (Label lbPayHit : lbPaytableHit) {
            for (Label lbPayWin : lbPaytableWin) {
                stage.addActor(lbPayHit);
                stage.addActor(lbPayWin);
            }
        }
    }

    public void initBoard() {
        // 10 columns by 8 rows, with a gap between the upper and lower halves
        for (int j = 0; j < Board.COLS; j++) {
            for (int i = 0; i < Board.ROWS; i++) {
                // The index is row-major (row times COLS plus column), so looping columns on the
                // outside does not change which tile gets which slot. Row 1, column 0 gets index
                // COLS.
                int index = i * Board.COLS + j;

                float x = (j * Tile.WIDTH) + Board.LEFT;
                // The top row is at y 599, and each row below drops one Tile.HEIGHT. Rows from
                // index 4 on drop an extra MIDDLE_GAP, which splits the board into two four-row
                // bands.
                float y = 599 - (i * Tile.HEIGHT);

                if (i >= 4) {
                    y -= Board.MIDDLE_GAP;
                }

                world.board.tiles[index].setPos(x, y);
            }
        }

        lbInfoMarked = new Label("", Assets.i.styles.labelInfoMiddle);
        lbInfoMarked.setText(Assets.i.s.get("marked") + " " + Long.toString(world.board.numMarked));
        lbInfoMarked.setBounds(469, 360, 186, 23);
        lbInfoMarked.setAlignment(Align.left);

        lbInfoMarkOrPlay = new Label(Assets.i.s.get("mark_or_play"), Assets.i.styles.labelInfoMiddleMessage);
        lbInfoMarkOrPlay.setBounds(712, 360, 405, 23);
        lbInfoMarkOrPlay.setAlignment(Align.center);

        lbInfoHit = new Label("", Assets.i.styles.labelInfoMiddle);
        lbInfoHit.setText(Assets.i.s.get("hit") + " " + Long.toString(world.board.numMarkedHits));
        lbInfoHit.setBounds(1165, 360, 102, 23);
        lbInfoHit.setAlignment(Align.right);

        stage.addActor(lbInfoMarked);
        stage.addActor(lbInfoMarkOrPlay);
        stage.addActor(lbInfoHit);
    }

    private void onClickOptions() {
        // paused stops world updates in render and zeroes pauseTicks until the dialog reports a
        // result or is dismissed.
        paused = true;

        final OptionsDialog diag = new OptionsDialog(game) {
            @Override
            public void result(Object object) {
                paused = false;
                setInputProcessor();
            }
        };

        // Dismisses on a touch outside the dialog's local bounds (x or y below 0 or past width or
        // height) or on Back. Returning true consumes the event; the same listener pattern is
        // repeated for every dialog below.
        diag.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (event.getKeyCode() == Input.Keys.BACK) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }
        });

        diag.show(stage);
        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickStats() {
        paused = true;

        // The current marked count is passed so the dialog can show stats for that many spots.
        final StatsDialog diag = new StatsDialog(game, world.board.numMarked) {
            @Override
            public void result(Object object) {
                paused = false;
                setInputProcessor();
            }
        };

        diag.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (event.getKeyCode() == Input.Keys.BACK) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }
        });

        diag.show(stage);
        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickErase() {
        // The erase, quick pick and bet handlers all call world.initPlay before changing the board
        // or the bet.
        world.initPlay();
        world.board.eraseAll();

        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickQuickPick() {
        world.initPlay();
        world.quickPick();

        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickBetMinus() {
        world.initPlay();
        world.lowerBet();

        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickBetPlus() {
        world.initPlay();
        world.raiseBet();

        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickAuto() {
        paused = true;

        final AutoplayDialog diag = new AutoplayDialog(game) {
            @Override
            public void result(Object object) {
                paused = false;
                setInputProcessor();

                // The result is cast to String, and only the "auto_play" string starts autoplay;
                // any other button just closes. Credits are checked before marked spots, so a
                // player with neither sees the no-credit dialog, not the mark-spots toast.
                String result = (String) object;

                if (result.equals(Assets.i.s.get("auto_play"))) {
                    if (world.hasCreditsToPlay()) {
                        if (world.hasMarkedSpots()) {
                            startAutoplay();
                        } else {
                            game.platformUtils.toast(Assets.i.s.get("msg_mark_spots"));
                        }
                    } else {
                        handleNotEnoughCredits();
                    }
                }
            }
        };

        diag.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (event.getKeyCode() == Input.Keys.BACK) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }
        });

        diag.show(stage);
        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickAutoStop() {
        // Setting the target to the count already played makes render see autoplayCount equal to
        // numGamesAutoplay after the current draw and call finishAutoplay. The fastest speed makes
        // that draw end quickly.
        world.numGamesAutoplay = world.autoplayCount;
        world.updateGameSpeed(World.SPEED_FASTEST);

        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickPlay() {
        if (world.hasCreditsToPlay()) {
            if (world.hasMarkedSpots()) {
                // The draw starts before the speed is applied. The button is then renamed Stop, so
                // its next click routes to onClickStop.
                world.play();
                world.updateGameSpeed();

                Utils.playSound(Assets.i.sounds.click);

                btnPlay.setName(Assets.i.s.get("stop"));
                btnPlay.setText(Assets.i.s.get("stop"));
                disableAllButtons();
                btnPlay.setDisabled(false);
            } else {
                game.platformUtils.toast(Assets.i.s.get("msg_mark_spots"));
            }
        } else {
            handleNotEnoughCredits();
        }
    }

    /**
     * This maps the speed setting (the options list's translated label) to a faster animation
     * step. Slow settings use 0.1, Fast and Faster use 0.05, and Fastest or any unrecognized value
     * uses 0.01.
     */
    private void onClickStop() {
        // This initial value is always replaced by one of the three branches. slowest, slower,
        // slow and normal choose SPEED_FAST; fast and faster choose SPEED_FASTER; anything else
        // chooses SPEED_FASTEST. Only the animation speed changes here, not the state or the
        // credits.
        float speed = World.SPEED_FASTER;

        String strSpeed = AppPref.strSpeed;
        if (strSpeed.equals(Assets.i.s.get("slowest")) || strSpeed.equals(Assets.i.s.get("slower"))
                || strSpeed.equals(Assets.i.s.get("slow")) || strSpeed.equals(Assets.i.s.get("normal"))) {
            speed = World.SPEED_FAST;
        } else if (strSpeed.equals(Assets.i.s.get("fast")) || strSpeed.equals(Assets.i.s.get("faster"))) {
            speed = World.SPEED_FASTER;
        } else {
            speed = World.SPEED_FASTEST;
        }

        world.updateGameSpeed(speed);
    }

    private void onClickBuyNow() {
        paused = true;

        // Cleared so that a request left from an earlier dialog can't be sent if this dialog is
        // closed without a choice.
        requestingPurchaseSku = "";
        final BuyNowDialog diag = new BuyNowDialog() {
            @Override
            public void result(Object object) {
                paused = false;

                // A non-empty SKU starts the billing connection, and handleInappPurchase, polled
                // from render, sends the purchase once connected. On this path input is not
                // restored here. requestedPurchaseSku is cleared so an older finished purchase
                // isn't consumed in its place.
                requestingPurchaseSku = (String) object;

                if (!requestingPurchaseSku.isEmpty()) {
                    game.inapp.connect();
                    requestedPurchaseSku = "";
                } else {
                    setInputProcessor();
                }
            }
        };

        diag.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (event.getKeyCode() == Input.Keys.BACK) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }
        });

        diag.show(stage);
        Utils.playSound(Assets.i.sounds.click);
    }

    private void onClickFreeCredits() {
        // Outside the cooldown only the click sound plays. If the ad failed to load, or no
        // rewarded video is loaded, 1,000 credits are granted with a toast. If a video is loaded,
        // 1,000 are granted silently and a dialog offers the video. handleAdmob grants another
        // 1,000 when the ad later reports a reward.
        if (isFreeCreditReady()) {
            if (game.admob.hasAdFailedToLoad()) {
                giveFreeCredits(1_000, true);
            } else if (game.admob.hasLoadedRewardVideo()) {
                giveFreeCredits(1_000, false);

                paused = true;
                final FreeCreditDialog diag = new FreeCreditDialog() {
                    @Override
                    public void result(Object object) {
                        paused = false;

                        // The Boolean result is unboxed: true shows the ad and leaves input to the
                        // ad flow, and false restores input.
                        if ((Boolean) object == true) {
                            game.admob.showAd();
                        } else {
                            setInputProcessor();
                        }
                    }
                };

                diag.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                            paused = false;
                            setInputProcessor();
                            diag.hide();
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public boolean keyUp(InputEvent event, int keycode) {
                        if (event.getKeyCode() == Input.Keys.BACK) {
                            paused = false;
                            setInputProcessor();
                            diag.hide();
                            return true;
                        }

                        return false;
                    }
                });

                int credits = 1_000;
                diag.text(Assets.i.s.get("watch_video_and_earn") + " " + Long.toString(credits) + " " + Assets.i.s.get("more_credits") + "?");
                diag.show(stage);
            } else { // fallback if video ad could not load
                giveFreeCredits(1_000, true);
            }
        }

        Utils.playSound(Assets.i.sounds.click);
    }

    private boolean isFreeCreditReady() {
        // 4 × 60 = 240 minutes. Ready once Utils.getDeltaMins reports at least 240 minutes since
        // the last grant, so 239 gives false and 240 gives true.
        long mins = 4 * 60; // default is 4 hours

        long delta = Utils.getDeltaMins(AppPref.lastFreeCreditTimeMillis);
        return delta >= mins;
    }

    private void giveFreeCredits(long credits, boolean showToast) {
        // The amount is added as is to creditCents. The timestamp reset starts a new 240-minute
        // cooldown, and save persists both values at once.
        AppPref.creditCents += credits;
        AppPref.lastFreeCreditTimeMillis = TimeUtils.millis();
        AppPref.save();

        if (showToast) {
            StringBuilder sb = new StringBuilder();
            sb.append(Assets.i.s.get("you_got")).append(" ").append(Long.toString(credits)).append(" ").append(Assets.i.s.get("free_bonus_credits")).append(".");
            game.platformUtils.toast(sb.toString());
        }

        Utils.playSound(Assets.i.sounds.coins);
    }

    private void updateFreeCreditTime() {
        long maxInterval = 4 * 60; // default is 4 hours

        long delta = Utils.getDeltaSecs(AppPref.lastFreeCreditTimeMillis);
        // 240 minutes is 14,400 seconds, and the elapsed seconds are subtracted. With 3,600 s
        // elapsed, 10,800 s remain and are formatted by secsToTimeStr into the button caption; at
        // zero or below the normal caption returns.
        int remainingSecs = (int)(maxInterval * 60 - delta);

        if (remainingSecs > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(Assets.i.s.get("free_credits_in")).append(" ").append(Utils.secsToTimeStr(remainingSecs));
            btnGetFreeCredits.setText(sb.toString());
        } else {
            btnGetFreeCredits.setText(Assets.i.s.get("get_free_credits"));
        }
    }

    private void handleNotEnoughCredits() {
        paused = true;

        final NoCreditDialog diag = new NoCreditDialog() {
            @Override
            public void result(Object object) {
                paused = false;
                // A true result chains into the buy dialog, which sets paused again; any other
                // result restores input. hide then closes this dialog either way.
                if ((Boolean) object == true) {
                    onClickBuyNow();
                } else {
                    setInputProcessor();
                }

                hide();
            }
        };

        diag.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (event.getKeyCode() == Input.Keys.BACK) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }
        });

        diag.show(stage);
    }

    private void startAutoplay() {
        // Autoplay flags and the game count must be set before the first play so that render
        // treats the draw as part of the series.
        initAutoplay();
        world.play();

        AppPref.save();
    }

    private void initAutoplay() {
        World.autoStats.reset();

        world.autoplayCount = 0;
        world.hasUpdateWin = false;
        World.sIsAutoplay = true;
        world.state = World.State.RUNNING;

        // Matching "infinite" ignores case and maps to Integer.MAX_VALUE; any other value goes to
        // parseInt, which throws NumberFormatException on non-numeric text.
        if (AppPref.strNumGamesAutoplay.equalsIgnoreCase(Assets.i.s.get("infinite"))) {
            world.numGamesAutoplay = Integer.MAX_VALUE;
        } else {
            world.numGamesAutoplay = Integer.parseInt(AppPref.strNumGamesAutoplay);
        }

        setAutoButtonName(Assets.i.s.get("stop"));

        disableAllButtons();
        // Only the Auto button, now labelled Stop, stays usable during the series; render enforces
        // the same rule every frame.
        btnAuto.setDisabled(false);

        world.updateGameSpeed();
    }

    private boolean isStopAutoplay() {
        // Win options compare world.getNumBetsWon with 1, 10, 100 and 1,000. Spot options compare
        // the current hit count with a fixed minimum, and "all_spots_hit" needs hits equal to
        // marked. "never" and any unrecognized setting return false, so the series runs to its
        // count.
        long numBetsWon = world.getNumBetsWon();

        if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("any_win"))) {
            return numBetsWon > 0;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("big_win"))) {
            return numBetsWon >= 10;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("huge_win"))) {
            return numBetsWon >= 100;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("mega_win"))) {
            return numBetsWon >= 1_000;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("all_spots_hit"))) {
            return world.board.numMarkedHits == world.board.numMarked;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_1"))) {
            return world.board.numMarkedHits >= 1;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_2"))) {
            return world.board.numMarkedHits >= 2;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_3"))) {
            return world.board.numMarkedHits >= 3;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_4"))) {
            return world.board.numMarkedHits >= 4;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_5"))) {
            return world.board.numMarkedHits >= 5;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_6"))) {
            return world.board.numMarkedHits >= 6;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_7"))) {
            return world.board.numMarkedHits >= 7;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_8"))) {
            return world.board.numMarkedHits >= 8;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("spots_hit_9"))) {
            return world.board.numMarkedHits >= 9;
        } else if (AppPref.strStopIfAutoplay.equals(Assets.i.s.get("never"))) {
            return false;
        }

        return false;
    }

    private void finishAutoplay() {
        // The autoplay flag is cleared at once so render stops locking the buttons. World goes
        // back to READY only when the stats dialog reports a result.
        World.sIsAutoplay = false;

        paused = true;
        final AutoplayStatsDialog diag = new AutoplayStatsDialog(game, world.board.numMarked) {
            @Override
            public void result(Object object) {
                enableAllButtons();
                world.state = World.State.READY;

                paused = false;
                setInputProcessor();
            }
        };

        diag.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (x < 0 || x > diag.getWidth() || y < 0 || y > diag.getHeight()) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }

            @Override
            public boolean keyUp(InputEvent event, int keycode) {
                if (event.getKeyCode() == Input.Keys.BACK) {
                    paused = false;
                    setInputProcessor();
                    diag.hide();
                    return true;
                }

                return false;
            }
        });

        diag.show(stage);

        // The Auto button's name goes back to "auto" right after the dialog opens, so its next
        // click opens the autoplay dialog again.
        setAutoButtonName(Assets.i.s.get("auto"));
        AppPref.save();
    }

    private void finishPlay() {
        enableAllButtons();
        setPlayButtonName(Assets.i.s.get("play"));
        // GAMEOVER, like READY, is a state in which render enables all buttons. Input then goes to
        // the stage rather than World.
        world.state = World.State.GAMEOVER;

        AppPref.save();
        Gdx.input.setInputProcessor(stage);
    }

    private void setPlayButtonName(String name) {
        btnPlay.setName(name);
        btnPlay.setText(name);
    }

    private void setAutoButtonName(String name) {
        btnAuto.setName(name);
        btnAuto.setText(name);
    }

    private void enableAllButtons() {
        btnOptions.setDisabled(false);
        btnStats.setDisabled(false);
        btnErase.setDisabled(false);
        btnQuickPick.setDisabled(false);
        btnBetMinus.setDisabled(false);
        btnBetPlus.setDisabled(false);
        btnAuto.setDisabled(false);
        btnPlay.setDisabled(false);
        btnBuyCredits.setDisabled(false);
        btnGetFreeCredits.setDisabled(false);
    }

    private void disableAllButtons() {
        btnOptions.setDisabled(true);
        btnStats.setDisabled(true);
        btnErase.setDisabled(true);
        btnQuickPick.setDisabled(true);
        btnBetMinus.setDisabled(true);
        btnBetPlus.setDisabled(true);
        btnAuto.setDisabled(true);
        btnPlay.setDisabled(true);
        btnBuyCredits.setDisabled(true);
        btnGetFreeCredits.setDisabled(true);
    }

    @Override
    public void render(float delta) {
        // Example: after a dialog closes, at a delta of 0.016 s it takes about 63 unpaused frames
        // for pauseTicks to exceed 1 and for world.update to resume.
        if (paused) {
            pauseTicks = 0;
        } else {
            pauseTicks += delta;
        }

        if (!paused && pauseTicks > 1) {
            world.update(delta, camera);

            if (world.state == World.State.RUNNING) {
                // Runs once the current draw's ball animation ends. In autoplay, a met stop
                // condition collapses the target to the count played. Reaching the target ends the
                // series; otherwise, if credits remain, the next draw starts (after a quick pick
                // if enabled). With no credits left, the series ends and the no-credit dialog
                // opens. A single play goes to finishPlay.
                if (world.finishedBallAnimation()) {
                    if (World.sIsAutoplay) {
                        if (isStopAutoplay()) {
                            world.numGamesAutoplay = world.autoplayCount;
                        }

                        if (world.autoplayCount == world.numGamesAutoplay) {
                            finishAutoplay();
                        } else if (world.hasCreditsToPlay()) {
                            if (AppPref.bAutoQuickPick) {
                                world.quickPick();
                            }
                            world.play();
                        } else {
                            finishAutoplay();
                            handleNotEnoughCredits();
                        }
                    } else {
                        finishPlay();
                    }
                } else {
                    // During a single draw's animation, a touch anywhere speeds it up the same way
                    // as the Stop button. justTouched is true only on the frame the touch begins.
                    if (!World.sIsAutoplay && Gdx.input.justTouched()) {
                        onClickStop();
                    }
                }
            }
        }

        // Rebuilt every frame from World and AppPref, so changes made by any handler or by World
        // show up on the next frame.
        lbWin.setText(Assets.i.s.get("win") + " " + Long.toString(world.winCredits));
        lbBet.setText(Assets.i.s.get("bet") + " " + Long.toString(AppPref.bet));
        lbCredits.setText(Assets.i.s.get("credit") + " " + Long.toString(AppPref.creditCents));
        lbInfoMarked.setText(Assets.i.s.get("marked") + " " + Long.toString(world.board.numMarked));
        lbInfoHit.setText(Assets.i.s.get("hit") + " " + Long.toString(world.board.numMarkedHits));

        // Blank by default and filled with World's blinking message when it is flagged. During
        // autoplay a progress line such as 3/10, or 3/∞ for infinite, takes its place.
        lbInfoMarkOrPlay.setText("");
        if (world.showBlinkingMessage) {
            lbInfoMarkOrPlay.setText(world.blinkingMessage);
        }

        if (World.sIsAutoplay) {
            StringBuilder sb = new StringBuilder();
            sb.delete(0, sb.length());
            sb.append(Assets.i.s.get("auto_active")).append("  ").append(Integer.toString(world.autoplayCount)).append("/");

            if (AppPref.strNumGamesAutoplay.equalsIgnoreCase(Assets.i.s.get("infinite"))) {
                sb.append("\u221e");
            } else {
                sb.append(AppPref.strNumGamesAutoplay);
            }

            lbInfoMarkOrPlay.setText(sb.toString());
        }

        setPayTableLabels(world.board.numMarked);

        // Button enabling is recomputed every frame and overrides what handlers set. In autoplay
        // only Auto is enabled; otherwise all buttons are enabled in READY or GAMEOVER, and all
        // are disabled in any other state.
        if (World.sIsAutoplay) {
            disableAllButtons();
            btnAuto.setDisabled(false);
        } else {
            if (world.state == World.State.READY || world.state == World.State.GAMEOVER) {
                enableAllButtons();
            } else {
                disableAllButtons();
            }
        }

        // During the cooldown the free-credit button is disabled and shows a countdown. When
        // ready, it keeps the enabled state set above only if the ad failed or a video is loaded;
        // the empty branch leaves that state untouched.
        if (!isFreeCreditReady()) {
            btnGetFreeCredits.setDisabled(true);
            updateFreeCreditTime();
        } else {
            btnGetFreeCredits.setText(Assets.i.s.get("get_free_credits"));

            if (game.admob.hasAdFailedToLoad() || game.admob.hasLoadedRewardVideo()) {
                // fallback to enabling the free credits button if video ad failed to load
            } else {
                btnGetFreeCredits.setDisabled(true);
            }
        }

        // Draw order: background clear, then World through the renderer, then the stage UI, and
        // the toast last on top.
        Gdx.gl.glClearColor(game.theme.game_back.r, game.theme.game_back.g, game.theme.game_back.b, game.theme.game_back.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        batch.setProjectionMatrix(camera.combined);
        gameRenderer.render(batch, game);

        stage.act(delta);
        stage.draw();

        if (toast.hasMessage()) {
            toast.show(batch, delta);
        }

        // Billing and ad polling run after drawing, once per frame.
        handleInappPurchase();
        handleAdmob();
    }

    private void handleInappPurchase() {
        // Step 1: once connected, send the pending purchase request and move the SKU to the
        // requested stage.
        if (game.inapp.isConnected() && !requestingPurchaseSku.isEmpty()) {
            game.inapp.requestPurchase(requestingPurchaseSku);
            requestedPurchaseSku = requestingPurchaseSku;
            requestingPurchaseSku = "";
        }

        // Step 2: once the purchase reports finished, request its consumption and move the SKU to
        // the consume stage.
        if (game.inapp.isConnected() && !requestedPurchaseSku.isEmpty() && game.inapp.isPurchaseFinished(requestedPurchaseSku)) {
            game.inapp.consumePurchase(requestedPurchaseSku);
            requestedConsumeSku = requestedPurchaseSku;
            requestedPurchaseSku = "";
        }

        // Step 3: once consumed, add the SKU's credits, show the thank-you alert, save and reset
        // the billing state, then clear the last stage.
        if (game.inapp.isConnected() && !requestedConsumeSku.isEmpty() && game.inapp.isPurchaseConsumed(requestedConsumeSku)) {
            long credits = BillingConstants.getCredits(requestedConsumeSku);

            StringBuilder sb = new StringBuilder();
            sb.append(Assets.i.s.get("thank_you_for_purchasing")).append(" ").append(BillingConstants.getProductName(requestedConsumeSku)).append(".\n");
            sb.append(Assets.i.s.get("you_got")).append(" ").append(Long.toString(credits)).append(" ").append(Assets.i.s.get("inapp_credits")).append(".");
            game.platformUtils.alertBox(Assets.i.s.get("app_name"), sb.toString());

            AppPref.creditCents += credits;
            Utils.playSound(Assets.i.sounds.coins);

            AppPref.save();
            game.inapp.reset();

            requestedConsumeSku = "";
        }

        // When connected and nothing is pending, purchases are queried each frame until some
        // exist; those are then consumed once and the flag stops further sweeps.
        if (game.inapp.isConnected() && !hasConsumedAllPurchases && requestingPurchaseSku.isEmpty() && requestedConsumeSku.isEmpty() && requestedConsumeSku.isEmpty()) {
            if (game.inapp.hasAnyPurchases()) {
                game.inapp.consumeAllPurchases();
                hasConsumedAllPurchases = true;
            } else {
                game.inapp.queryPurchases();
            }
        }
    }

    private void handleAdmob() {
        // Each reported reward grants a fixed 1,000 credits with a toast. The ad state is then
        // reset so the same reward isn't granted again on the next frame.
        if (game.admob.hasReward()) {
            game.admob.getRewardType();
            game.admob.getRewardAmount();
            giveFreeCredits(1_000, true);

            game.admob.reset();
        }
    }

    /**
     * Hit counts with zero payout are skipped, so visible rows are packed from the top. At most
     * MAX_PAYOUT_LABELS hit counts may have a positive payout, or get(row) runs past the label
     * arrays.
     */
    private void setPayTableLabels(int numChosen) {
        // Cleared on every call, so it is true only if some shown row matches the current hit
        // count.
        game.hasPayTableHit = false;
        int row = 0;

        // Hit counts 1 to numChosen are checked against world.payTable for this marked count and
        // bet. With 4 marked and payouts only for 2, 3 and 4 hits, rows 0 to 2 show 2, 3 and 4,
        // and rows 3 to 5 are blanked. With 0 marked, every row is blank.
        for (int i = 0; i < numChosen; i++) {
            long pay = world.payTable.getPayout(numChosen, i + 1, world.getBet());

            if (pay > 0) {
                if (world.board.numMarkedHits == i + 1) {
                    lbPaytableHit.get(row).setStyle(Assets.i.styles.labelPaytableHit);
                    lbPaytableWin.get(row).setStyle(Assets.i.styles.labelPaytableHit);

                    game.hasPayTableHit = true;

                    // The highlight rectangle pads both labels by 7 px on the left and bottom. For
                    // row 0 at (12, 577), with widths 50 and 262 and height 30, it becomes (5,
                    // 570, 328, 44).
                    float x = lbPaytableHit.get(row).getX() - 7;
                    float y = lbPaytableHit.get(row).getY() - 7;
                    float w = lbPaytableHit.get(row).getWidth() + lbPaytableWin.get(row).getWidth() + 16;
                    float h = lbPaytableHit.get(row).getHeight() + 14;
                    game.paytableHitRect.set(x, y, w, h);
                } else {
                    lbPaytableHit.get(row).setStyle(Assets.i.styles.labelPaytable);
                    lbPaytableWin.get(row).setStyle(Assets.i.styles.labelPaytable);
                }

                lbPaytableHit.get(row).setText(Integer.toString(i + 1));
                lbPaytableWin.get(row).setText(Long.toString(pay));
                row++;
            }
        }

        for (int i = row; i < MAX_PAYOUT_LABELS; i++) {
            lbPaytableHit.get(i).setText("");
            lbPaytableWin.get(i).setText("");
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dispose() {
        // Releases the renderer and batch created in show.
        gameRenderer.dispose();
        batch.dispose();
    }

    @Override
    public InputProcessor getInputProcessor() {
        return super.getInputProcessor();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back opens an exit confirmation: true exits the app, and anything else restores input
        // and closes. The key is still passed to super.keyDown either way.
        if (keycode == Input.Keys.BACK) {
            paused = true;
            final AlertDialog dialog = new AlertDialog() {
                @Override
                public void result(Object object) {
                    paused = false;

                    if ((Boolean) object == true) {
                        Gdx.app.exit();
                    } else {
                        setInputProcessor();
                    }

                    hide();
                }
            };

            dialog.text(Assets.i.s.get("are_you_sure_close"));
            dialog.show(stage);
        }

        return super.keyDown(keycode);
    }
}
