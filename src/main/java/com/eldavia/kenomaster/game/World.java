/*
 * Runs one keno table. It holds the 80 numbered balls, the board of marked spots, the pay table
 * and the bet, and it tracks the round's state. Before a round, update turns touches into marks.
 * play clears the last draw, takes the bet from AppPref.creditCents, shuffles the balls and sets
 * RUNNING. While running, update releases one idle ball every ticksPerFrame seconds until
 * Board.MAX_BALLS_DRAWN are out, then pays once through updateWin and records stats. Bet,
 * denomination and balance live in static AppPref fields, and the balance is kept in cents as
 * credits times denom.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.utils.Utils;

public class World extends InputAdapter {
    private static final String TAG = World.class.getSimpleName();
    public enum State {READY, RUNNING, GAMEOVER, PAUSED}
    private static final float BLINK_DELAY = 1f;
    /**
     * Seconds between drawn balls, used as ticksPerFrame, so a smaller value gives a quicker draw.
     */
    public static final float SPEED_FASTEST = .01f;
    public static final float SPEED_FASTER = .05f;
    public static final float SPEED_FAST = .1f;
    public static final float SPEED_NORMAL = .2f;
    public static final float SPEED_SLOW = .3f;
    public static final float SPEED_SLOWER = .5f;
    public static final float SPEED_SLOWEST = .7f;

    /**
     * Bet steps in credits, in ascending order. lowerBet and raiseBet move AppPref.bet one step
     * along it and wrap at both ends.
     */
    public static final long[] BET_ARRAY = {1, 5, 25, 50, 75, 100, 250, 500, 1000, 2500, 5000, 10000, 25000, 50000, 100000, 250000, 500000, 1000000};

    /**
     * Per-round totals indexed by the number of spots marked in that round; updateStats picks the
     * slot from board.numMarked.
     */
    public static Stats[] stats = new Stats[11];
    /**
     * Totals for autoplay rounds only, whatever the number of marks.
     */
    public static Stats autoStats = new Stats();

    public static boolean sIsAutoplay = false;
    public int numGamesAutoplay = 0;
    public int autoplayCount = 0;
    /**
     * Static, so the blink phase carries over between World instances, and it is not reset when
     * the state leaves READY or GAMEOVER.
     */
    private static float blinkTick = 0;
    public long winCredits = 0;
    /**
     * Guards updateWin so the payout is credited and stats are recorded once per round, even
     * though update keeps looping after the last ball.
     */
    public boolean hasUpdateWin = false;
    /**
     * Time not yet spent on draw steps; update keeps the remainder below ticksPerFrame from one
     * frame to the next.
     */
    private float ticks = 0;
    private float ticksPerFrame = SPEED_NORMAL;

    public PayTable payTable;
    public Board board;
    public int numBallsDrawn;
    public Array<Ball> balls;

    public State state;
    public String blinkingMessage;
    public boolean showBlinkingMessage;

    private KenoMaster game;

    public World(KenoMaster game) {
        this.game = game;
        init();
    }

    private void init() {
        board = new Board(); payTable = new PayTable();
        numBallsDrawn = 0;

        for (int i = 0; i <= Board.MAX_MARKS; i++) {
            stats[i] = new Stats();
        }

        balls = new Array<>();
        Ball ball;
        // The increment inside the constructor call gives ball numbers 1 to 80, so a ball's tile
        // index is ballNumber - 1.
        for (int i = 0; i < 80; ) {
            ball = new Ball(++i);
            ball.init();
            balls.add(ball);
        }
        state = State.READY; showBlinkingMessage = false;
        blinkingMessage = "";
    }

    /**
     * Resets balls, draw count, board hits and the win for a new round. It is also called when a
     * spot is marked after game over, so the last draw's hits are cleared. Each call counts one
     * autoplay game while autoplay is on.
     */
    public void initPlay() {
        for (Ball ball : balls) {
            ball.init();
        }
        numBallsDrawn = 0;
        board.initPlay();
        if (sIsAutoplay) autoplayCount++;
        winCredits = 0; hasUpdateWin = false;
    }

    /**
     * The bet is charged before any ball is drawn. Shuffling makes the order in which update finds
     * idle balls the random draw order. Credit is not checked here.
     */
    public void play() {
        initPlay();
        AppPref.creditCents -= getBetCents();
        balls.shuffle();
        state = State.RUNNING;
    }

    public boolean hasCreditsToPlay() {
        // Below the smallest bet at the current denomination nothing can be played. Otherwise the
        // bet steps down until it fits, and because the smallest bet fits, the loop stops before
        // lowerBet wraps. Example: bet 500, denom 1, 300 cents left gives 500 to 250, which fits.
        if (AppPref.creditCents < getMinimumBet() * AppPref.denom) {
            return false;
        } else {
            while (getBetCents() > AppPref.creditCents) {
                lowerBet();
            }
        }
        return true;
    }

    public long getBet() {
        return AppPref.bet;
    }

    public long getBetCents() {
        return AppPref.bet * AppPref.denom;
    }

    public long getMinimumBet() {
        return BET_ARRAY[0];
    }

    public long getNumBetsWon() {
        // Payout in multiples of the bet. Bet 5 and winCredits 500 give 100, which selects the
        // huge-win sound.
        return winCredits / AppPref.bet;
    }

    public void lowerBet() {
        // If AppPref.bet is not in BET_ARRAY the index stays 0, so lowering goes to the top step.
        int index = 0;
        for (int i = 0; i < BET_ARRAY.length; i++) {
            if (BET_ARRAY[i] == AppPref.bet) {
                index = i;
                break;
            }
        }
        index--;
        if (index < 0) index = BET_ARRAY.length - 1;
        AppPref.bet = BET_ARRAY[index];
    }

    public void raiseBet() {
        int index = 0;
        for (int i = 0; i < BET_ARRAY.length; i++) {
            if (BET_ARRAY[i] == AppPref.bet) {
                index = i;
                break;
            }
        }
        index++;
        if (index >= BET_ARRAY.length) index = 0;
        AppPref.bet = BET_ARRAY[index];
    }

    public boolean hasMarkedSpots() {
        if (board.numMarked < 1) {
            Utils.playSound(Assets.i.sounds.stop);
            return false;
        }
        return true;
    }

    public void update(float deltaTime, OrthographicCamera camera) {
        if (state == State.READY || state == State.GAMEOVER) {
            if (Gdx.input.justTouched()) {
                Vector3 touch = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
                camera.unproject(touch);
                for (int i = 0; i < Board.NUM_TILES; i++) {
                    if (board.tiles[i].intersect(touch.x, touch.y)) {
                        if (board.setMark(i)) {
                            if (state == State.GAMEOVER) initPlay();
                            Utils.playSound(Assets.i.sounds.markSpot);
                        } else {
                            game.platformUtils.toast(Assets.i.s.get("msg_max_spots"));
                            Utils.playSound(Assets.i.sounds.stop);
                        }
                    }
                }
            }
        } else if (state == State.RUNNING) {
            // Fixed-step loop: each ticksPerFrame seconds of elapsed time runs one step. With 0.2
            // and a 0.5 second frame, two steps run and 0.1 is carried over.
            ticks += deltaTime;
            while (ticks >= ticksPerFrame) {
                if (numBallsDrawn < Board.MAX_BALLS_DRAWN) {
                    // draw the next idle ball
                    for (Ball ball : balls) {
                        if (ball.state == Ball.State.IDLE) {
                            // numBallsDrawn gives the ball its place in the draw sequence before
                            // it is incremented.
                            ball.setBallIndex(numBallsDrawn++);
                            ball.setState(Ball.State.READY);
                            int pos = ball.ballNumber - 1;
                            // Every drawn number is recorded on the board, and the ball is flagged
                            // as a hit only when that spot was marked.
                            board.setHit(pos);
                            if (board.isMarked(pos)) {
                                ball.setHit(true);
                                Utils.playSound(Assets.i.sounds.ballHit);
                            } else {
                                Utils.playSound(Assets.i.sounds.ballDrop);
                            }
                            break;
                        }
                    }
                } else {
                    // After the last ball the loop keeps stepping to animate balls; hasUpdateWin
                    // limits payout and stats to the first such step.
                    if (!hasUpdateWin) {
                        updateWin();
                        updateStats();
                        if (sIsAutoplay) updateAutoStats();
                    }
                }

                // Each step advances every released ball by the full frame delta, so several steps
                // in one frame move them several times.
                for (Ball ball : balls) {
                    if (ball.state == Ball.State.IDLE) continue;
                    ball.update(deltaTime);
                }
                ticks -= ticksPerFrame;
            }
        }
        updateBlinkingMessage(deltaTime);
    }

    public void updateWin() {
        if (hasUpdateWin) return;
        // No marks or no hits pays nothing, but hasUpdateWin is still set below.
        if (board.numMarked > 0 && board.numMarkedHits > 0) {
            // The payout is in credits; multiplying by denom turns it into cents for the balance.
            winCredits = payTable.getPayout(board.numMarked, board.numMarkedHits, AppPref.bet);
            if (winCredits > 0) {
                long creditsWon = winCredits * AppPref.denom;
                AppPref.creditCents += creditsWon;
                long numBetsWon = getNumBetsWon();
                if (numBetsWon >= 1000) {
                    Utils.playSound(Assets.i.sounds.winMega);
                } else if (numBetsWon >= 100) {
                    Utils.playSound(Assets.i.sounds.winHuge);
                } else if (numBetsWon >= 10) {
                    Utils.playSound(Assets.i.sounds.winBig);
                } else {
                    Utils.playSound(Assets.i.sounds.win);
                }
            }
        }
        hasUpdateWin = true;
    }

    public void updateStats() {
        // Win and bet are passed in cents, and the slot is chosen by how many spots were marked.
        stats[board.numMarked].add(board.numMarkedHits, winCredits * AppPref.denom, getBetCents());
    }

    public void updateAutoStats() {
        autoStats.add(board.numMarkedHits, winCredits * AppPref.denom, getBetCents());
    }

    public boolean finishedBallAnimation() {
        // True only once the full number of drawn balls has reached GOAL; counting stops as soon
        // as that number is met.
        if (numBallsDrawn >= Board.MAX_BALLS_DRAWN) {
            int ballCount = 0;
            for (Ball ball : balls) {
                if (ball.state == Ball.State.GOAL) {
                    ballCount++;
                    if (ballCount == Board.MAX_BALLS_DRAWN) return true;
                }
            }
        }
        return false;
    }

    public void quickPick() {
        // Keeps the current number of marks, or fills Board.MAX_MARKS when none are marked. It
        // then picks that many distinct numbers from 1 to 80, retrying on repeats.
        int spots = Board.MAX_MARKS;
        if (board.numMarked > 0) {
            spots = board.numMarked;
        }
        board.eraseAll();
        int numSpots = 0;
        int spot;
        while (numSpots < spots) {
            spot = MathUtils.random(1, 80);
            if (!board.isMarked(spot - 1)) {
                board.setMark(spot - 1);
                numSpots++;
            }
        }
    }

    public void updateGameSpeed() {
        updateGameSpeed(AppPref.strSpeed);
    }

    /**
     * The value is seconds per drawn ball, so smaller is faster. The name is the options list's
     * translated label. Unknown names fall back to Normal.
     */
    public void updateGameSpeed(String speed) {
        if (speed.equals(Assets.i.s.get("fastest"))) {
            updateGameSpeed(SPEED_FASTEST);
        } else if (speed.equals(Assets.i.s.get("faster"))) {
            updateGameSpeed(SPEED_FASTER);
        } else if (speed.equals(Assets.i.s.get("fast"))) {
            updateGameSpeed(SPEED_FAST);
        } else if (speed.equals(Assets.i.s.get("normal"))) {
            updateGameSpeed(SPEED_NORMAL);
        } else if (speed.equals(Assets.i.s.get("slow"))) {
            updateGameSpeed(SPEED_SLOW);
        } else if (speed.equals(Assets.i.s.get("slower"))) {
            updateGameSpeed(SPEED_SLOWER);
        } else if (speed.equals(Assets.i.s.get("slowest"))) {
            updateGameSpeed(SPEED_SLOWEST);
        } else {
            updateGameSpeed(SPEED_NORMAL);
        }
    }

    public void updateGameSpeed(float speed) {
        ticksPerFrame = speed;
    }

    private void updateBlinkingMessage(float deltaTime) {
        if (state == State.READY || state == State.GAMEOVER) {
            blinkTick += deltaTime;
            if (blinkTick >= BLINK_DELAY) {
                // Toggles once per BLINK_DELAY seconds. The text is chosen only when the message
                // turns on, from the marks at that moment.
                showBlinkingMessage ^= true;      // toggle
                if (showBlinkingMessage) {
                    if (board.numMarked > 0) {
                        blinkingMessage = Assets.i.s.get("mark_or_play");
                    } else {
                        blinkingMessage = Assets.i.s.get("mark_spots");
                    }
                }
                blinkTick = 0;
            }
        } else {
            showBlinkingMessage = false;
        }
    }

    public long getTotalGamesPlayed() {
        long count = 0;
        for (int i = 0; i <= Board.MAX_MARKS; i++) {
            // Sums every per-marks slot. Autoplay rounds are recorded there too, so autoStats is
            // not added.
            count += stats[i].getGamesPlayed();
        }
        return count;
    }
}
