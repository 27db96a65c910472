/*
 * Runs the main screen of a draw game on an 80-spot board. init builds the labels, buttons and
 * spot rectangles. Each frame, render advances the draw, settles the payout and statistics,
 * refreshes the labels and draws the board, the balls and the stage. Round state comes from the
 * engine, and settings are static SettingsStore fields that the screen reads and writes directly.
 * The dialogOpen flag freezes the game logic while a dialog is shown. A shop purchase moves
 * through pendingBuyId, pendingConsumeId and pendingRewardId in that order, advanced by
 * handlePurchases. engine must be assigned before show(), which hands it to the renderer and gives
 * it the input.
 */
package app.game2;

import app.callbacks.BillingCallback;

import app.util.Clock;
import app.audio.SoundPlayer;

import app.platform.AndroidMessenger;
import app.platform.BillingState;
import app.platform.Flags;
import app.platform.ToastRunnable;

import app.tables.PayTable;

import app.products.ProductQuery;

import app.dialogs.AutoPlayStatsDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.OutOfCreditsDialog;
import app.dialogs.ShopDialog;

import app.game.AssetHolder;
import app.game.Ball;
import app.game.BorderDrawer;
import app.game.GameEngine;
import app.game.HitStats;
import app.game.PickBoard;
import app.game.SettingsStore;
import app.game.ThemeManager;
import app.game.TouchState;

import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.TimeUtils;
import com.google.android.gms.internal.play_billing.Q_2;
import com.eldavia.kenomaster.AndroidLauncher;
import com.eldavia.kenomaster.BillingManager;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Screen that draws the round, the pay table and the credit buttons, and drives the shop and
 * auto-play dialogs. Its button listeners are separate classes that each receive this screen.
 */
public final class GameScreen extends BaseScreen {

	public GameEngine engine;
	public BorderDrawer gameRenderer;
	public TextButton eraseButton, autoButton;
	public TextButton playButton;
	public TextButton quickPickButton;
	public TextButton optionsButton;
	public TextButton statsButton;
	public TextButton  betMinusButton;
	public TextButton  betPlusButton;
	public TextButton buyCreditsButton;
	public TextButton freeCreditsButton;
	public Label winLabel;
	public Label betLabel;
	public Label creditLabel;
	public Label hitsLabel;
	public Label markedLabel;
	public Label statusLabel;
	public Array<Label> hitLabels;
	public Array<Label> payLabels;
	/**
	 * Seconds since the last dialog closed. It is held at 0 while a dialog is open, and the game
	 * logic in render waits until it passes one second.
	 */
	public float elapsed;

	public Clock ticker;
	public SpriteBatch batch;

	/**
	 * Product id chosen in the shop, waiting for its product query. An empty string means nothing
	 * is pending, and showPurchaseDialog resets it to empty.
	 */
	public String pendingBuyId = "";

	/**
	 * Product id whose query has been sent. It waits here until a matching purchase appears in
	 * billing.purchases, which is then consumed.
	 */
	public String pendingConsumeId = "";

	/**
	 * Product id that has been consumed. It waits here until a matching entry appears in
	 * billing.rewardPurchases, which grants the pack's credits.
	 */
	public String pendingRewardId = "";

	/**
	 * Set once leftover purchases have been consumed. It stays false until the purchases list is
	 * first non-empty, so that check repeats every frame until then.
	 */
	public boolean purchasesRestored;

	/**
	 * Creates the batch, shape renderer and glyph layout used by render, and wires the renderer to
	 * the engine. Input goes to the engine here; when a manual round ends, render hands input to
	 * the stage instead.
	 */
	@Override
	public final void show() {
		gameRenderer = new BorderDrawer();
		gameRenderer.glyphLayout = new GlyphLayout();
		gameRenderer.engine = engine;
		batch = new SpriteBatch();
		gameRenderer.shapeRenderer = new ShapeRenderer();
		hitLabels = new Array<>();
		payLabels = new Array<>();
		BitmapFont font = AssetHolder.instance.fonts.titleFont;

		ticker = new Clock();
		new ShapeRenderer();

		new GlyphLayout();
		
		ShopDialog.defaultButtonStyle = AssetHolder.instance.labelStyles.shopButtonStyle;
		Gdx.input.setInputProcessor(engine);
		
		super.show();
	}

	/**
	 * Lays out the three top info labels, the bottom row of buttons, the two credit buttons, the
	 * six pay table rows and the status line. It also places the 80 spot rectangles. Each bottom
	 * button's x is the previous button's right edge plus a 6 px gap. For example, stats starts at
	 * 3 + 174 + 6 = 183.
	 */
	@Override
	public final void init() {
		winLabel = new Label("", AssetHolder.instance.labelStyles.infoLabel);
		winLabel.setText(AssetHolder.instance.bundle.get("win") + " " + Long.toString(engine.lastWin));
		winLabel.setBounds(5, 675, 326, 32);
		winLabel.setAlignment(Align.left);

		betLabel = new Label("", AssetHolder.instance.labelStyles.infoLabel);
		betLabel.setText(AssetHolder.instance.bundle.get("bet") + " " + Long.toString(SettingsStore.bet));
		betLabel.setBounds(469, 675, 300, 32);
		betLabel.setAlignment(Align.left);

		creditLabel = new Label("", AssetHolder.instance.labelStyles.infoLabel);
		creditLabel.setText(AssetHolder.instance.bundle.get("credit") + " " + Long.toString(SettingsStore.creditCents));
		creditLabel.setBounds(795,  675, 472, 32);
		creditLabel.setAlignment(Align.right);

		stage.addActor(winLabel);
		stage.addActor(betLabel);
		stage.addActor(creditLabel);

		optionsButton = new TextButton(AssetHolder.instance.bundle.get("options"), AssetHolder.instance.labelStyles.buttonStyle);
		optionsButton.setBounds(3, 5, 174, 63);
		optionsButton.addListener(new OpenOptionsListener(this));
		// The running x starts after the options button, and each following button adds its own
		// width plus 6.
		float x = 3 + optionsButton.getWidth() + 6;

		statsButton = new TextButton(AssetHolder.instance.bundle.get("stats"), AssetHolder.instance.labelStyles.buttonStyle);
		statsButton.setBounds(x, 5, 149, 63);
		statsButton.addListener(new OpenConfirmListener(this));
		x += statsButton.getWidth() + 6;

		eraseButton = new TextButton(AssetHolder.instance.bundle.get("erase"), AssetHolder.instance.labelStyles.buttonStyle);
		eraseButton.setBounds(x, 5, 130, 63);
		eraseButton.addListener(new ResetStatsListener(this));
		x += eraseButton.getWidth() + 6;

		quickPickButton = new TextButton(AssetHolder.instance.bundle.get("quick_pick"), AssetHolder.instance.labelStyles.quickPickStyle);
		quickPickButton.setBounds(x, 5, 213, 63);
		quickPickButton.addListener(new ResetGameListener(this));
		x += quickPickButton.getWidth() + 6;

		betMinusButton = new TextButton(AssetHolder.instance.bundle.get("bet_minus"), AssetHolder.instance.labelStyles.buttonStyle);
		betMinusButton.setBounds(x,  5, 138, 63);
		betMinusButton.addListener(new RestartListener(this));
		x += betMinusButton.getWidth() + 6;

		betPlusButton = new TextButton(AssetHolder.instance.bundle.get("bet_plus"), AssetHolder.instance.labelStyles.buttonStyle);
		betPlusButton.setBounds(x, 5, 138, 63);
		betPlusButton.addListener(new CycleOptionListener(this));
		x += betPlusButton.getWidth() + 6;

		autoButton = new TextButton(AssetHolder.instance.bundle.get("auto"), AssetHolder.instance.labelStyles.buttonStyle);
		autoButton.setBounds(x,  5, 138, 63);
		autoButton.setName(AssetHolder.instance.bundle.get("auto"));
		autoButton.addListener(new AutoPlayListener(this));
		x += autoButton.getWidth() + 6;

		playButton = new TextButton(AssetHolder.instance.bundle.get("play"), AssetHolder.instance.labelStyles.buttonStyle);
		playButton.setBounds(x, 5, 152, 63);
		playButton.setName(AssetHolder.instance.bundle.get("play"));
		playButton.addListener(new PlayButtonListener(this));

		buyCreditsButton = new TextButton(AssetHolder.instance.bundle.get("buy_credits"), AssetHolder.instance.labelStyles.creditButtonStyle);
		buyCreditsButton.setBounds(10,  170,  318,  76);
		buyCreditsButton.addListener(new ShowMenuListener(this));

		freeCreditsButton = new TextButton(AssetHolder.instance.bundle.get("get_free_credits"), AssetHolder.instance.labelStyles.creditButtonStyle);
		freeCreditsButton.setBounds(10,  85,  318,  76);
		freeCreditsButton.addListener(new FreeCreditsListener(this));

		stage.addActor(optionsButton);
		stage.addActor(statsButton);
		stage.addActor(eraseButton);
		stage.addActor(quickPickButton);
		stage.addActor(betMinusButton);
		stage.addActor(betPlusButton);
		stage.addActor(autoButton);
		stage.addActor(playButton);
		stage.addActor(buyCreditsButton);
		stage.addActor(freeCreditsButton);

		Label hitsTitle = new Label(AssetHolder.instance.bundle.get("hits"), AssetHolder.instance.labelStyles.headerLabel);
		hitsTitle.setBounds(8, 626,  82, 28);
		hitsTitle.setAlignment(Align.left);

		Label winTitle = new Label(AssetHolder.instance.bundle.get("win"), AssetHolder.instance.labelStyles.headerLabel);
		winTitle.setBounds(246,  626,  86, 28);
		winTitle.setAlignment(Align.right);

		stage.addActor(hitsTitle);
		stage.addActor(winTitle);

		// Six pay rows run downward 40 px apart, from y 577 to y 377, with the hit count on the
		// left and the pay amount on the right.
		int labelY = 577;
		for (int i = 0; i < 6; i++) {
			Label hitLabel = new Label("", AssetHolder.instance.labelStyles.cellLabel);
			hitLabel.setBounds(12,  labelY, 50,  30);
			hitLabel.setAlignment(Align.left);
			hitLabels.add(hitLabel);

			Label payLabel = new Label("",  AssetHolder.instance.labelStyles.cellLabel);
			payLabel.setBounds(65,  labelY,  262,  30);
			payLabel.setAlignment(Align.right);
			payLabels.add(payLabel);

			labelY -= 40;
		}
		for (Label hitLabel : hitLabels) {
			for (Label payLabel : payLabels) {
				stage.addActor(hitLabel);
				stage.addActor(payLabel);
			}
		}
		// 10 columns x 8 rows of spots; the lower four rows sit 40 px further down
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 8; row++) {
				// Cells are stored row-major, so the cell at row 2, column 3 is index 23. render
				// uses the same index math to draw and hit-test the cells.
				int idx = row * 10 + col;

				// Column 0 starts at x 469 and each column is 80.7 px wide, so column 9 ends near
				// x 1276. Row 0 sits at y 599, and each row steps down 69 px.
				float spotX = col * 80.7f + 469;
				float spotY = 599 - row * 69f;

				// The extra 40 px puts row 4 at y 283, with its top at 352. Row 3's bottom is at
				// 392, which leaves a gap for the marked, status and hit labels at y 360.
				if (row >= 4)
					spotY -= 40;

				TouchState touch = engine.board.cells[idx];
				// bounds is what the border pass draws. left and bottom are what the hit test
				// and the fill and text passes use, so both must be set together.
				touch.bounds.set(spotX, spotY, 80.7f, 69f);
				touch.left = spotX;
				touch.bottom = spotY;
			}
		}

		// The marked count, blinking hint and hit count share the gap between the upper and lower
		// four spot rows. render refreshes them every frame.
		markedLabel = new Label("", AssetHolder.instance.labelStyles.statLabel);
		markedLabel.setText(AssetHolder.instance.bundle.get("marked") + " " + Long.toString(engine.board.pickedCount));
		markedLabel.setBounds(469,  360, 186,  23);
		markedLabel.setAlignment(Align.left);

		statusLabel = new Label(AssetHolder.instance.bundle.get("mark_or_play"), AssetHolder.instance.labelStyles.hintLabel);
		statusLabel.setBounds(712,  360,  405,  23);
		statusLabel.setAlignment(Align.center);

		hitsLabel = new Label("", AssetHolder.instance.labelStyles.statLabel);
		hitsLabel.setText(AssetHolder.instance.bundle.get("hit") + " " + Long.toString(engine.board.spotCount));
		hitsLabel.setBounds(1165,  360,  102,  23);
		hitsLabel.setAlignment(Align.right);

		stage.addActor(markedLabel);
		stage.addActor(statusLabel);
		stage.addActor(hitsLabel);
	}

	/**
	 * Each frame runs in this order: the game logic (draw ticks, settle, taps, blink, round end),
	 * then the labels, pay table, button states and free-credit timer, then a fill pass, a text
	 * pass and a ball pass. Last come the stage, purchase handling and any pending free-credit
	 * grant. The game logic is skipped while a dialog is open and for one second after it closes.
	 */
	@Override
	public final void render(float delta) {
		if (dialogOpen) {
			elapsed = 0;
		} else {
			elapsed += delta;
		}
		// Ball ticks run only while the round is RUNNING. Spot taps are read only in READY or
		// GAMEOVER, because the running branch is taken first.
		if (!dialogOpen && elapsed > 1f) {
			GameEngine.GameStatus status = engine.status;
			if (status != GameEngine.GameStatus.READY && status != GameEngine.GameStatus.GAMEOVER) {
				if (status == GameEngine.GameStatus.RUNNING) {
					engine.tickAccum += delta;

					// Fixed-step loop. Each step draws at most one new ball and moves every active
					// ball once, then subtracts one interval. With a 0.1 s interval and a 0.016 s
					// frame, a step happens about every sixth frame, while a long frame can run
					// several steps.
					while (engine.tickAccum >= engine.tickInterval) {
						// While fewer than 20 balls have been drawn, the first IDLE ball in
						// engine.balls is taken as the next draw. The break limits each step to
						// one new ball.
						if (engine.ballCount < 20) {
							for (Ball ball : engine.balls) {
								if (ball.state == Ball.BallState.IDLE) {
									// The draw order decides where the ball lands. Even orders go
									// to the left column and odd orders to the right, and each
									// pair fills one slot higher. Order 0 gets slot 9, which is
									// 531 px below startLeft. Order 19 gets slot 0, which is level
									// with startRight.
									int order = engine.ballCount++;
									ball.leftSide = order % 2 == 0;
									int col = 9 - order / 2;
									if (ball.leftSide) {
										ball.target.set(Ball.startLeft.x, Ball.startLeft.y - col * 59f);
									} else {
										ball.target.set(Ball.startRight.x, Ball.startRight.y - col * 59f);
									}
									ball.setState(Ball.BallState.READY);

									// A ball's number picks its cell (number 1 is cells[0]).
									// spotCount grows only the first time a marked cell is hit, so
									// a cell hit twice still counts once.
									TouchState touch = engine.board.cells[ball.number - 1];
									if (!touch.hit) {
										touch.hit = true;
										if (touch.marked)
											engine.board.spotCount++;
									}
									// ball.hit picks the ball's colour in the draw pass below, and
									// it chooses between the hit and miss sounds here.
									if (touch.marked) {
										ball.hit = true;
										SoundPlayer.play(AssetHolder.instance.sounds.hitSound);
									} else {
										SoundPlayer.play(AssetHolder.instance.sounds.missSound);
									}
									break;
								}
							}
						} else if (!engine.settled) {
							// Settling runs once per round, on the first step after the twentieth
							// ball is drawn. engine.settled keeps it from repeating.
							if (!engine.settled) {
								int picked = engine.board.pickedCount;
								if (picked > 0) {
									int matches = engine.board.spotCount;
									if (matches > 0) {
										PayTable payTable = engine.payTable;
										long stake = SettingsStore.bet;

										// pay table multiplier for (picked, hits) times the bet
										long payout;
										if (picked > 0 && matches > 0) {
											// The pay table is indexed by picked count minus 1 and
											// hit count minus 1, and the entry is a multiplier in
											// bet units. For example, an entry of 3 with a bet of
											// 5 sets lastWin to 15.
											payout = ((long[][]) payTable.table)[picked - 1][matches - 1] * stake;
										} else {
											payout = 0L;
										}

										// lastWin stays in bet units. Only the credit added below
										// is scaled by SettingsStore.denom into cents.
										engine.lastWin = payout;

										if (payout > 0) {
											long payoutCents = payout * SettingsStore.denom;
											SettingsStore.creditCents += payoutCents;

											// times is the win as a multiple of the bet, and it
											// picks the sound. For example, 15 / 5 = 3 gives the
											// plain win sound, 10 to 99 gives the big sound, 100
											// to 999 the huge sound, and 1000 or more the mega
											// sound.
											long times = payout / SettingsStore.bet;
											if (times >= 10 && times < 100)
												SoundPlayer.play(AssetHolder.instance.sounds.bigWinSound);
											else if (times >= 100 && times < 1000)
												SoundPlayer.play(AssetHolder.instance.sounds.hugeWinSound);
											else if (times >= 1000)
												SoundPlayer.play(AssetHolder.instance.sounds.megaWinSound);
											else
												SoundPlayer.play(AssetHolder.instance.sounds.winSound);
										}
									}
								}
								engine.settled = true;
							}

							// Stats are indexed by the picked count and then by the hit count, with
							// wins and bets in cents. A round with no pay still counts a game and
							// adds its bet.
							HitStats stats = GameEngine.GAME_DATA[engine.board.pickedCount];
							int hits = engine.board.spotCount;
							long payout = engine.lastWin * SettingsStore.denom;
							long betCents = SettingsStore.bet * SettingsStore.denom;
							stats.hitCounts[hits]++;
							stats.hitWins[hits] += payout;
							stats.totalBet += betCents;

							// During auto-play the same round is also added to the session totals
							// that the auto-play stats dialog can show.
							if (GameEngine.autoPlay) {
								HitStats session = GameEngine.SESSION_DATA;
								session.hitCounts[hits]++;
								session.hitWins[hits] += payout;
								session.totalBet += betCents;
							}
						}
						// Movement steps the balls through READY, START, TOP, FALLING and GOAL,
						// one state per step. A ball set READY in this same step already moves on
						// to START here.
						for (Ball ball : engine.balls) {
							if (ball.state == Ball.BallState.IDLE)
								continue;

							Vector2 target = ball.target;
							Vector2 position = ball.position;

							// TOP and FALLING balls drop 59 px a step. The clamp stops them at
							// target.y, and FALLING turns into GOAL once that line is reached.
							if (ball.state == Ball.BallState.TOP || ball.state == Ball.BallState.FALLING) {
								position.y -= 59f;
								position.y = MathUtils.clamp(position.y, target.y, position.y);
							}
							switch (ball.state) {
								case IDLE:
									break;
								case READY:
									ball.setState(Ball.BallState.START);
									break;
								case START:
									ball.setState(Ball.BallState.TOP);
									break;
								case TOP:
									ball.setState(Ball.BallState.FALLING);
									break;
								case FALLING:
									if (position.y <= target.y)
										ball.setState(Ball.BallState.GOAL);
									break;

							}
						}
						engine.tickAccum -= engine.tickInterval;
					}
				}
			} else if (Gdx.input.justTouched()) {
				// Touch coordinates are unprojected through the camera so they match the spot
				// rectangles laid out in init.
				Vector3 touchPos = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchPos);

				for (int i = 0; i < 80; i++) {
					TouchState touch = engine.board.cells[i];

					// The bounds are strict, so a tap exactly on a shared edge between two cells
					// selects neither cell.
					if (touchPos.x <= touch.left || touchPos.x >= touch.left + 80.7f
							|| touchPos.y <= touch.bottom || touchPos.y >= touch.bottom + 69f)
						continue;

					// A false result from togglePick triggers the maximum-spots toast and the
					// error sound. Changing a pick after a finished round restarts the engine
					// first.
					if (engine.board.togglePick(i)) {
						if (engine.status == GameEngine.GameStatus.GAMEOVER)
							engine.restart();

						SoundPlayer.play(AssetHolder.instance.sounds.pickSound);
					} else {
						((AndroidMessenger) engine.game.messageHost).showToast(AssetHolder.instance.bundle.get("msg_max_spots"));
						SoundPlayer.play(AssetHolder.instance.sounds.errorSound);
					}
				}
			}
			// The hint blinks in READY and GAMEOVER, toggling once per second. Each time it turns
			// on, it reselects the text: the mark-or-play text if any spot is picked, otherwise
			// the mark-spots text.
			if ((engine.status == GameEngine.GameStatus.READY || engine.status == GameEngine.GameStatus.GAMEOVER)) {
				GameEngine.blinkTimer += delta;

				if (GameEngine.blinkTimer >= 1f) {
					boolean wasOn = engine.blinkOn;
					engine.blinkOn = !wasOn;
					if (!wasOn) {
						if (engine.board.pickedCount > 0)
							engine.markMessage = AssetHolder.instance.bundle.get("mark_or_play");
						else
							engine.markMessage = AssetHolder.instance.bundle.get("mark_spots");
					}
					GameEngine.blinkTimer = 0;
				}
			} else {
				engine.blinkOn = false;
			}
			if (engine.status == GameEngine.GameStatus.RUNNING) {
				// roundOver stops the speed-tap check below in the frame that finished the round.
				boolean roundOver = false;
				// the round is over once all 20 balls have reached their goal
				if (engine.ballCount >= 20) {
					// The round ends only when every one of the 20 drawn balls is in GOAL, so the
					// last ball has to finish falling first.
					int arrived = 0;
					for (Ball ball : engine.balls) {
						if (ball.state == Ball.BallState.GOAL) {
							arrived++;
							if (arrived == 20) {
								if (GameEngine.autoPlay) {
									// lastWin is in bet units, so winMultiple is the pay table
									// multiplier. For example, a 150 win on a bet of 5 is 30,
									// which meets the any-win and big-win stop rules but not the
									// huge-win rule.
									long winMultiple = engine.lastWin / SettingsStore.bet;
									// The stop rule is compared against the translated option
									// labels, so the stored setting must match the current
									// bundle's text. Any other value, including never, leaves
									// autoStopAt unchanged.
									if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("any_win"))) {
										if (winMultiple > 0)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("big_win"))) {
										if (winMultiple >= 10)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("huge_win"))) {
										if (winMultiple >= 100)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("mega_win"))) {
										if (winMultiple >= 1000)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("all_spots_hit"))) {
										if (engine.board.spotCount == engine.board.pickedCount)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_1"))) {
										if (engine.board.spotCount >= 1)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_2"))) {
										if (engine.board.spotCount >= 2)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_3"))) {
										if (engine.board.spotCount >= 3)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_4"))) {
										if (engine.board.spotCount >= 4)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_5"))) {
										if (engine.board.spotCount >= 5)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_6"))) {
										if (engine.board.spotCount >= 6)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_7"))) {
										if (engine.board.spotCount >= 7)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_8"))) {
										if (engine.board.spotCount >= 8)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("spots_hit_9"))) {
										if (engine.board.spotCount >= 9)
											engine.autoStopAt = engine.autoPlayed;
									} else if (SettingsStore.stopIfAutoplay.equals(AssetHolder.instance.bundle.get("never"))) {
									}
									// Auto-play stops when the played count reaches the stop mark,
									// or when canPlay fails. In the second case the stats dialog
									// opens and then the out-of-credits dialog.
									if (engine.autoPlayed == engine.autoStopAt) {
										showAutoDialog();
									} else {
										if (GameEngine.canPlay()) {
											if (SettingsStore.autoQuickPick)
												engine.quickPick();
											engine.play();
										} else {
											showAutoDialog();
											showConfirmPurchase();
										}
									}
								} else {
									// A manual round ends in GAMEOVER with the buttons enabled and
									// the settings saved. Input then goes to the stage, so the
									// bottom buttons receive taps.
									enableButtons();
									playButton.setName(AssetHolder.instance.bundle.get("play"));
									playButton.setText(AssetHolder.instance.bundle.get("play"));
									engine.status = GameEngine.GameStatus.GAMEOVER;
									SettingsStore.save();
									Gdx.input.setInputProcessor(stage);
								}
								roundOver = true;
								break;
							}
						}
					}
				}
				// A tap during a manual round changes the step length by speed setting, the options
				// list's translated label. Unlisted names such as the fastest ones fall to the
				// default of 0.01 s per step.
				if (!roundOver && !GameEngine.autoPlay) {
					if (Gdx.input.justTouched()) {
						String speed = SettingsStore.speed;
						if (speed.equals(AssetHolder.instance.bundle.get("normal"))
								|| speed.equals(AssetHolder.instance.bundle.get("slower"))
								|| speed.equals(AssetHolder.instance.bundle.get("slowest"))
								|| speed.equals(AssetHolder.instance.bundle.get("slow")))
							engine.tickInterval = 0.1f;
						else if (speed.equals(AssetHolder.instance.bundle.get("fast"))
								|| speed.equals(AssetHolder.instance.bundle.get("faster")))
							engine.tickInterval = 0.05f;
						else
							engine.tickInterval = 0.01f;
					}
				}
			}
		}
		// The labels are rewritten every frame from engine and SettingsStore values. Credit shows
		// creditCents as is, while win shows lastWin in bet units.
		winLabel.setText(AssetHolder.instance.bundle.get("win") + " " + Long.toString(engine.lastWin));
		betLabel.setText(AssetHolder.instance.bundle.get("bet") + " " + Long.toString(SettingsStore.bet));
		creditLabel.setText(AssetHolder.instance.bundle.get("credit") + " " + Long.toString(SettingsStore.creditCents));
		markedLabel.setText(AssetHolder.instance.bundle.get("marked") + " " + Long.toString(engine.board.pickedCount));
		hitsLabel.setText(AssetHolder.instance.bundle.get("hit") + " " + Long.toString(engine.board.spotCount));
		statusLabel.setText("");
		if (engine.blinkOn)
			statusLabel.setText(engine.markMessage);
		// During auto-play the status line shows the played count over the target, with the
		// infinite option shown as ∞. This replaces the blinking hint.
		if (GameEngine.autoPlay) {

			final StringBuilder out = new StringBuilder();
			out.delete(0, out.length());
			out.append(AssetHolder.instance.bundle.get("auto_active"));
			out.append("  ");
			out.append(Integer.toString(engine.autoPlayed));
			out.append("/");
			if (SettingsStore.numGamesAutoplay.equalsIgnoreCase(AssetHolder.instance.bundle.get("infinite")))
				out.append("∞");
			else
				out.append(SettingsStore.numGamesAutoplay);
			statusLabel.setText(out.toString());
		}
		// The pay table panel lists only the hit counts that pay for the current picked count,
		// packed from the top row down. Only six label rows exist.
		int picked = engine.board.pickedCount;
		controller.highlightVisible = false;
		int rowIndex = 0;
		for (int i = 0; i < picked; i++) {
			PayTable payTable=engine.payTable;
			int hits = i + 1;
			long stake = SettingsStore.bet;

			long amount;
			if (picked > 0 && hits > 0) {
				// Uses the same lookup as settling: entry [picked - 1][hits - 1] times the bet.
				amount = ((long[][]) payTable.table)[picked - 1][i] * stake;
			} else {
				amount = 0L;
			}

			if (amount > 0L) {
				// The row matching the current hit count gets the highlight style. Its rectangle
				// is padded 7 px on each side, spanning x 5 to 333 and 44 px high for a 30 px row.
				if (engine.board.spotCount == hits) {
					hitLabels.get(rowIndex).setStyle(AssetHolder.instance.labelStyles.highlightLabel);
					payLabels.get(rowIndex).setStyle(AssetHolder.instance.labelStyles.highlightLabel);
					controller.highlightVisible = true;
					float x = hitLabels.get(rowIndex).getX() - 7;
					float y = hitLabels.get(rowIndex).getY() - 7;
					float w = hitLabels.get(rowIndex).getWidth() + payLabels.get(rowIndex).getWidth() + 16;
					float h = hitLabels.get(rowIndex).getHeight() + 14;

					controller.highlightRect.set(x, y, w, h);
				} else {
					hitLabels.get(rowIndex).setStyle(AssetHolder.instance.labelStyles.cellLabel);
					payLabels.get(rowIndex).setStyle(AssetHolder.instance.labelStyles.cellLabel);
				}
				hitLabels.get(rowIndex).setText(Integer.toString(hits));
				payLabels.get(rowIndex).setText(Long.toString(amount));
				rowIndex++;
			}
		}
		// Rows left over after the paying entries are blanked, so a smaller pick count does not
		// leave text from a larger one.
		for (int i = rowIndex; i < 6; i++) {
			hitLabels.get(i).setText("");
			payLabels.get(i).setText("");
		}

		// During auto-play only the auto button stays enabled, so it is the one control that can
		// stop the run. Otherwise the buttons are enabled only in READY and GAMEOVER.
		if (GameEngine.autoPlay) {
			disableButtons();
			autoButton.setDisabled(false);
		} else {
			if (engine.status != GameEngine.GameStatus.READY && engine.status != GameEngine.GameStatus.GAMEOVER) {
				disableButtons();
			} else {
				enableButtons();
			}
		}
		// This runs after the enable pass above, so it can disable the free credits button again
		// in the same frame.
		// free credits can be claimed every 240 minutes
		if ((TimeUtils.millis() - SettingsStore.lastFreeCreditTimeMillis) / 1000L / 60L >= 240L) {
			// When the 240 minutes are up, the button stays enabled only if the claimed or
			// claimable flag is set.
			freeCreditsButton.setText(AssetHolder.instance.bundle.get("get_free_credits"));
			if (!controller.flags.claimed) {
				if (!controller.flags.claimable)
					freeCreditsButton.setDisabled(true);
			}
		} else {
			freeCreditsButton.setDisabled(true);
			// The countdown is 14400 s minus the seconds since the last claim. For example, after
			// 3600 s it shows 10800 s formatted by SoundPlayer.formatTime.
			int secondsLeft = (int) (14400L - (TimeUtils.millis() - SettingsStore.lastFreeCreditTimeMillis) / 1000L);
			if (secondsLeft > 0)
				freeCreditsButton.setText(AssetHolder.instance.bundle.get("free_credits_in") + " " + SoundPlayer.formatTime(secondsLeft));
			else
				freeCreditsButton.setText(AssetHolder.instance.bundle.get("get_free_credits"));
		}
		// The screen is cleared to the theme's primary colour before the shape pass, batch pass
		// and stage draw, which run in that order.
		Gdx.gl.glClearColor(controller.theme.primaryColor.r, controller.theme.primaryColor.g, controller.theme.primaryColor.b, controller.theme.primaryColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		BorderDrawer renderer = gameRenderer;
		renderer.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
		// Fill pass. A drawn cell is filled with the hover colour whether or not it was marked,
		// and every other cell with the secondary colour. Each cell then gets a 3 px accent border
		// from its bounds rectangle.
		renderer.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		renderer.shapeRenderer.setColor(controller.theme.secondaryColor);
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 8; row++) {
				int idx = row * 10 + col;
				TouchState touch = renderer.engine.board.cells[idx];
				if (touch.marked) {
					if (touch.hit) {
						renderer.shapeRenderer.setColor(controller.theme.hoverColor);
						renderer.shapeRenderer.rect(renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom, 80.7f, 69f);
					} else {
						renderer.shapeRenderer.setColor(controller.theme.secondaryColor);
						renderer.shapeRenderer.rect(renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom, 80.7f, 69f);
					}
				} else if (touch.hit) {
					renderer.shapeRenderer.setColor(controller.theme.hoverColor);
					renderer.shapeRenderer.rect(renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom, 80.7f, 69f);
				} else {
					renderer.shapeRenderer.setColor(controller.theme.secondaryColor);
					renderer.shapeRenderer.rect(renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom, 80.7f, 69f);
				}
				Rectangle rect = renderer.engine.board.cells[idx].bounds;
				renderer.drawBorder(rect.x, rect.y, rect.width, rect.height, 3f, controller.theme.accentColor);
			}
		}
		// Panel backgrounds: the header strip, then the pay table body, then the highlight
		// rectangle on top, then the outer borders. The highlight is drawn after the body, so it
		// shows over it.
		renderer.shapeRenderer.setColor(controller.theme.tintColor);
		renderer.shapeRenderer.rect(3, 615, 318, 42);
		renderer.drawBorder(3, 615, 318, 42, 2f, controller.theme.tintColor);
		renderer.shapeRenderer.setColor(controller.theme.linkColor);
		renderer.shapeRenderer.rect(3, 264, 332, 351);
		if (controller.highlightVisible) {
			renderer.shapeRenderer.setColor(controller.theme.outlineColor);
			renderer.shapeRenderer.rect(controller.highlightRect.getX(), controller.highlightRect.getY(), controller.highlightRect.getWidth(), controller.highlightRect.getHeight());
		}
		renderer.drawBorder(3, 263, 332, 402, 2f, controller.theme.iconColor);
		renderer.drawBorder(3, PickBoard.creditBoxPosition.y, 332, 178, 2f, controller.theme.accentColor);
		renderer.shapeRenderer.end();
		// The classic and neon themes also draw a dot behind the check mark on marked cells.
		boolean dotTheme = SettingsStore.theme.equals(ThemeManager.ThemeNames.classicTheme) || SettingsStore.theme.equals(ThemeManager.ThemeNames.neonTheme);
		batch.begin();
		// Text pass. Marked cells show a check mark, in the checked colour once hit and in the
		// text colour before that. Unmarked cells show their number. Adding 34.5 (half of 69) plus
		// half the glyph height centres the text vertically.
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 8; row++) {
				int idx = row * 10 + col;
				TouchState touch = renderer.engine.board.cells[idx];
				if (touch.marked) {
					if (touch.hit) {
						if (dotTheme) {
							renderer.glyphLayout.setText(AssetHolder.instance.fonts.dotFont, "\u25cf", controller.theme.dotColor, 80.7f, Align.center, false);
							AssetHolder.instance.fonts.dotFont.draw(batch, renderer.glyphLayout, renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom + 34.5f + renderer.glyphLayout.height / 2f);
						}
						renderer.glyphLayout.setText(AssetHolder.instance.fonts.checkFont, "\u2713", controller.theme.checkedColor, 80.7f, Align.center, false);
						AssetHolder.instance.fonts.checkFont.draw(batch, renderer.glyphLayout, renderer.engine.board.cells[idx].left - 2f, renderer.engine.board.cells[idx].bottom + 34.5f + renderer.glyphLayout.height / 2f - 4f);
					} else {
						if (dotTheme) {
							renderer.glyphLayout.setText(AssetHolder.instance.fonts.dotFont, "\u25cf", controller.theme.dotColor, 80.7f, Align.center, false);
							AssetHolder.instance.fonts.dotFont.draw(batch, renderer.glyphLayout, renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom + 34.5f + renderer.glyphLayout.height / 2f);
						}
						renderer.glyphLayout.setText(AssetHolder.instance.fonts.checkFont, "\u2713", controller.theme.textColor, 80.7f, Align.center, false);
						AssetHolder.instance.fonts.checkFont.draw(batch, renderer.glyphLayout, renderer.engine.board.cells[idx].left - 2f, renderer.engine.board.cells[idx].bottom + 34.5f + renderer.glyphLayout.height / 2f - 4f);
					}
				}
				else {
					if (touch.hit) {
						renderer.glyphLayout.setText(AssetHolder.instance.fonts.payFont, Integer.toString(touch.number), controller.theme.numberColor, 80.7f, Align.center, false);
						AssetHolder.instance.fonts.payFont.draw(batch, renderer.glyphLayout, renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom + 34.5f + renderer.glyphLayout.height / 2f);
					} else {
						renderer.glyphLayout.setText(AssetHolder.instance.fonts.payFont, Integer.toString(touch.number), controller.theme.numberColor, 80.7f, Align.center, false);
						AssetHolder.instance.fonts.payFont.draw(batch, renderer.glyphLayout, renderer.engine.board.cells[idx].left, renderer.engine.board.cells[idx].bottom + 34.5f + renderer.glyphLayout.height / 2f);
					}
				}
			}
		}
		batch.end();
		batch.begin();
		// Balls are drawn from START onward, and GOAL balls stay on screen until the ball states
		// change again. Each ball is a dot in the selected or picked colour, with its number drawn
		// over it.
		for (Ball ball : renderer.engine.balls) {
			if (ball.state == Ball.BallState.START || ball.state == Ball.BallState.TOP || ball.state == Ball.BallState.FALLING || ball.state == Ball.BallState.GOAL) {
				Color ballColor = ball.hit ? controller.theme.selectedColor : controller.theme.pickedColor;
				ball.glyph.setText(AssetHolder.instance.fonts.dotFont, "●", ballColor, 50f, Align.center, false);
				AssetHolder.instance.fonts.dotFont.draw(batch, ball.glyph, ball.position.x, ball.position.y + ball.glyph.height / 2f);
				ball.glyph.setText(AssetHolder.instance.fonts.numberFont, Integer.toString(ball.number), controller.theme.selectedTextColor, 50f, Align.center, false);
				AssetHolder.instance.fonts.numberFont.draw(batch, ball.glyph, ball.position.x, ball.position.y + ball.glyph.height / 2f);
			}
		}
		batch.end();
		stage.act(delta);
		stage.draw();
		// Purchases are handled after drawing, so a reward toast and credit change show up in the
		// next frame's labels.
		handlePurchases();
		// A pending free grant is paid with a toast, and the flags are then reset to claimed. This
		// keeps the grant from repeating on later frames.
		if (controller.flags.grantPending) {
			grantFreeCredits(true);
			Flags flags = controller.flags;
			flags.grantPending = false;
			flags.claimable = false;
			flags.notified = false;
			flags.claimed = true;
		}

	}

	/**
	 * Disables all ten bottom and credit buttons. render re-enables the auto button afterwards
	 * during auto-play.
	 */
	public final void disableButtons() {
		optionsButton.setDisabled(true);
		statsButton.setDisabled(true);
		eraseButton.setDisabled(true);
		quickPickButton.setDisabled(true);
		betMinusButton.setDisabled(true);
		betPlusButton.setDisabled(true);
		autoButton.setDisabled(true);
		playButton.setDisabled(true);
		buyCreditsButton.setDisabled(true);
		freeCreditsButton.setDisabled(true);
	}

	public final void enableButtons() {
		optionsButton.setDisabled(false);
		statsButton.setDisabled(false);
		eraseButton.setDisabled(false);
		quickPickButton.setDisabled(false);
		betMinusButton.setDisabled(false);
		betPlusButton.setDisabled(false);
		autoButton.setDisabled(false);
		playButton.setDisabled(false);
		buyCreditsButton.setDisabled(false);
		freeCreditsButton.setDisabled(false);

	}

	/**
	 * Frees the renderer and the sprite batch created in show.
	 */
	@Override
	public final void dispose() {
		gameRenderer.dispose();
		batch.dispose();
	}

	@Override
	public final boolean keyDown(int keycode) {
		// The back key sets dialogOpen, which freezes the game, and asks whether to close. Yes
		// exits the app, and no re-enables input and clears dialogOpen.
		if (keycode == Input.Keys.BACK) {
			dialogOpen = true;
			ConfirmDialog dialog = new ConfirmDialog() {
				@Override
				public void result(Object object) {
					dialogOpen = false;
					if ((Boolean)object)
						Gdx.app.exit();
					else
						enableInput();
					hide();
				}
			};
			dialog.text(AssetHolder.instance.bundle.get("are_you_sure_close"));
			dialog.show(stage);
		}
		return super.keyDown(keycode);
	}

	/**
	 * Shown when auto-play runs out of credits. Yes opens the shop, and no, the back key or a tap
	 * outside restores input and unfreezes the game.
	 */
	public final void showConfirmPurchase() {
		dialogOpen = true;
		OutOfCreditsDialog dialog = new OutOfCreditsDialog() {
			@Override
			public void result(Object object) {
				dialogOpen = false;
				boolean buyCredits = (Boolean)object;
				if (buyCredits)
					showPurchaseDialog(GameScreen.this);
				else
					enableInput();
				hide();
			}
		};
		dialog.addListener(new InputListener() {
			@Override
			public boolean keyUp(InputEvent event, int keyCode) {
				if (event.getKeyCode() == Input.Keys.BACK) {
					dialogOpen = false;
					enableInput();
					dialog.hide();
					return true;
				}
				return false;
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Touch coordinates here are local to the dialog, so any point outside 0 to width
				// and 0 to height is a tap outside that dismisses it.
				if (x < 0 || x > dialog.getWidth() || y < 0 || y > dialog.getHeight()) {
					dialogOpen = false;
					enableInput();
					dialog.hide();
					return true;
				}
				return false;
			}
		});
		dialog.show(stage);
	}

	/**
	 * Opens the shop with no product pending. A later choice is expected to fill pendingBuyId,
	 * which handlePurchases then turns into a product query.
	 */
	public static void showPurchaseDialog(GameScreen screen) {
		screen.dialogOpen = true;
		screen.pendingBuyId = "";
		BuyCreditsDialog dialog = new BuyCreditsDialog(screen);
		dialog.addListener(new BuyCreditsDialogListener(screen, dialog));
		dialog.show(screen.stage);
		SoundPlayer.play(AssetHolder.instance.sounds.shopSound);
	}

	/**
	 * Advances a shop purchase through four stages, each guarded by the same billingClient check.
	 * First it sends a one-item query for the chosen product. Then it consumes the matching
	 * purchase, and then it grants credits once the reward list shows that product. A last stage
	 * consumes any purchases left over, once.
	 */
	public final void handlePurchases() {
		// start the product query for a product chosen in the shop
		if (((AndroidLauncher) controller.billing.launcher).billingManager.billingClient.d()
				&& !this.pendingBuyId.isEmpty()) {
			// Builds a single in-app item query for pendingBuyId. The checks mirror the builder
			// rules: a product id is required, the list is non-empty, and it holds a single
			// product type.
			BillingState billing = controller.billing;
			String productId = this.pendingBuyId;
			BillingManager manager = ((AndroidLauncher) billing.launcher).billingManager;
			ArrayList<ProductQuery.Item> items = new ArrayList<>();
			ProductQuery.Item.ItemSpec itemSpec = new ProductQuery.Item.ItemSpec();
			itemSpec.productId = productId;
			if (productId == null) {
				throw new IllegalArgumentException("Product id must be provided.");
			}
			items.add(new ProductQuery.Item(itemSpec));
			ProductQuery.QuerySpec querySpec = new ProductQuery.QuerySpec();
			if (items.isEmpty()) {
				throw new IllegalArgumentException("Product list cannot be empty.");
			}
			// Every item is tagged inapp, so the set holds one entry and the same-type check
			// passes.
			HashSet<String> productTypes = new HashSet<>();
			for (ProductQuery.Item item : items) {
				productTypes.add("inapp");
			}
			if (productTypes.size() > 1) {
				throw new IllegalArgumentException("All products should be of the same product type.");
			}
			if ((querySpec.productList = Q_2.o(items)) == null) {
				throw new IllegalArgumentException("Product list must be set to a non empty list.");
			}
			ProductQuery query = new ProductQuery(querySpec);
			// Once the query is sent, the id moves to pendingConsumeId so the query is not sent
			// again on the next frame.
			manager.billingClient.f(query, new BillingCallback(manager));
			this.pendingConsumeId = this.pendingBuyId;
			this.pendingBuyId = "";
		}
		if (((AndroidLauncher) controller.billing.launcher).billingManager.billingClient.d()
				&& !this.pendingConsumeId.isEmpty()
				&& ((ArrayList<Purchase>) controller.billing.purchases).stream()
				.anyMatch(p -> p.a().get(0).equals(this.pendingConsumeId))) {
			((ArrayList<Purchase>) controller.billing.purchases).stream()
					.filter(p -> p.a().get(0).equals(this.pendingConsumeId))
					.forEach(((AndroidLauncher) controller.billing.launcher).billingManager::consumePurchase);
			// Every purchase matching the id has been sent to consumePurchase, so the id moves on
			// to wait for its reward entry.
			this.pendingRewardId = this.pendingConsumeId;
			this.pendingConsumeId = "";
		}
		if (((AndroidLauncher) controller.billing.launcher).billingManager.billingClient.d()
				&& !this.pendingRewardId.isEmpty()
				&& ((ArrayList<Purchase>) controller.billing.rewardPurchases).stream()
				.anyMatch(p -> p.a().get(0).equals(this.pendingRewardId))) {
			// Credit per pack id, added directly to creditCents without the denom scaling used for
			// wins. An unknown id gives 0 credits and an empty pack name.
			long credit = this.pendingRewardId.equals("rookie_pack") ? 2500L
					: this.pendingRewardId.equals("grinder_pack") ? 7500L
					: this.pendingRewardId.equals("high_roller_pack") ? 25000L
					: this.pendingRewardId.equals("pro_pack") ? 125000L
					: this.pendingRewardId.equals("mega_pack") ? 1000000L
					: this.pendingRewardId.equals("ultimate_pack") ? 10000000L
					: 0L;
			// Builds a thanks message from the pack name and the credit count, then shows it
			// through the messenger activity's UI thread.
			final StringBuilder out = new StringBuilder();
			out.append(AssetHolder.instance.bundle.get("thank_you_for_purchasing")).append(" ")
					.append(this.pendingRewardId.equals("rookie_pack") ? AssetHolder.instance.bundle.get("rookie_pack_name")
							: this.pendingRewardId.equals("grinder_pack") ? AssetHolder.instance.bundle.get("grinder_pack_name")
							: this.pendingRewardId.equals("high_roller_pack") ? AssetHolder.instance.bundle.get("high_roller_pack_name")
							: this.pendingRewardId.equals("pro_pack") ? AssetHolder.instance.bundle.get("pro_pack_name")
							: this.pendingRewardId.equals("mega_pack") ? AssetHolder.instance.bundle.get("mega_pack_name")
							: this.pendingRewardId.equals("ultimate_pack") ? AssetHolder.instance.bundle.get("ultimate_pack_name")
							: "")
					.append(".\n");

			out.append(AssetHolder.instance.bundle.get("you_got")).append(" ").append(Long.toString(credit)).append(" ").append(AssetHolder.instance.bundle.get("inapp_credits")).append(".");
			AndroidMessenger messenger = (AndroidMessenger) controller.messageHost;
			ToastRunnable toast = new ToastRunnable(messenger, out.toString(), AssetHolder.instance.bundle.get("app_name"));
			messenger.activity.runOnUiThread(toast);
			// The credit is saved at once, and both purchase lists are cleared so the same entries
			// cannot grant again.
			SettingsStore.creditCents += credit;
			SoundPlayer.play(AssetHolder.instance.sounds.creditSound);
			SettingsStore.save();
			((ArrayList<Purchase>) controller.billing.purchases).clear();
			((ArrayList<Purchase>) controller.billing.rewardPurchases).clear();
			this.pendingRewardId = "";
		}
		// Leftover purchases are consumed only when no buy or reward is pending, so this stage
		// does not interfere with a purchase in progress.
		if (((AndroidLauncher) controller.billing.launcher).billingManager.billingClient.d() && !this.purchasesRestored
				&& this.pendingBuyId.isEmpty() && this.pendingRewardId.isEmpty()) {
			if (((ArrayList<Purchase>) controller.billing.purchases).size() > 0) {
				((ArrayList<Purchase>) controller.billing.purchases).forEach(((AndroidLauncher) controller.billing.launcher).billingManager::consumePurchase);
				this.purchasesRestored = true;
			}
		}
	}

	/**
	 * Adds a flat 1000 to creditCents and stamps the claim time, which restarts the 240-minute
	 * countdown shown in render. Then it saves, shows an optional toast and plays the credit
	 * sound.
	 */
	public final void grantFreeCredits(boolean notify) {
		long credit = 1000L;
		SettingsStore.creditCents += credit;
		SettingsStore.lastFreeCreditTimeMillis = TimeUtils.millis();
		SettingsStore.save();
		if (notify) {
			final StringBuilder out = new StringBuilder();
			out.append(AssetHolder.instance.bundle.get("you_got")).append(" ").append(Long.toString(credit))
					.append(" ").append(AssetHolder.instance.bundle.get("free_bonus_credits")).append(".");
			((AndroidMessenger) controller.messageHost).showToast(out.toString());
		}
		SoundPlayer.play(AssetHolder.instance.sounds.creditSound);
	}

	public final void showAutoDialog() {
		// Auto-play is turned off before the dialog opens, so the next round end in render does
		// not start another round.
		GameEngine.autoPlay = false;
		dialogOpen = true;
		// The stats dialog is built for the current picked count. Its result enables the buttons,
		// returns the round to READY and unfreezes the game.
		final AutoPlayStatsDialog dialog = new AutoPlayStatsDialog(engine.board.pickedCount) {
			@Override
			public void result(Object object) {
				enableButtons();
				engine.status = GameEngine.GameStatus.READY;
				dialogOpen = false;
				enableInput();
			}
		};
		// The back key or a tap outside hides the dialog and restores input, without the button
		// and status reset done in result.
		dialog.addListener(new InputListener() {
			@Override
			public boolean keyUp(InputEvent event, int keyCode) {
				if (event.getKeyCode() == Input.Keys.BACK) {
					dialogOpen = false;
					enableInput();
					dialog.hide();
					return true;
				}
				return false;
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (x < 0 || x > dialog.getWidth() || y < 0 || y > dialog.getHeight()) {
					dialogOpen = false;
					enableInput();
					dialog.hide();
					return true;
				}
				return false;
			}
		});
		dialog.show(stage);
		// The auto button's name and text go back to the auto label, and the settings are saved.
		autoButton.setName(AssetHolder.instance.bundle.get("auto"));
		autoButton.setText(AssetHolder.instance.bundle.get("auto"));
		SettingsStore.save();
	}

}
