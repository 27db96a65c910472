/*
 * Represents one drawn keno ball that steps through fixed screen positions as a small state
 * machine. Each update call advances one state: READY snaps to the launch point, START moves it to
 * the top of the grid, TOP drops it one row and turns it into FALLING, and FALLING keeps dropping
 * one row per call until it reaches its goal slot and becomes GOAL. setBallIndex has to run before
 * the ball reaches TOP, because it picks the left or right column and computes goalPos. init
 * returns the ball to IDLE and clears its hit colour.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.eldavia.kenomaster.KenoMaster;

public class Ball {
    public enum State {
        IDLE,       // Not visible
        READY,      // About to start
        START,      // Starting
        TOP,        // Left or right of the grid
        FALLING,    // Dropping
        GOAL        // Done
    }

    // Position on the launch board
    public static final Vector2 IDLE_POS = new Vector2(372, 770);
    public static final Vector2 READY_POS = new Vector2(372, 770);
    public static final Vector2 START_POS = new Vector2(372, 690);

    // Position on the top left and right of the grid
    public static final Vector2 TOP_POS_LEFT = new Vector2(START_POS.x - 25, START_POS.y - 50 - 9);
    /**
     * TOP_POS_LEFT is 25 units left of START_POS and one row step (RADIUS + PADDING_Y = 59) below
     * it, giving (347, 631); the right column sits one column step (RADIUS + PADDING_X = 61)
     * further right, at x = 408.
     */
    public static final Vector2 TOP_POS_RIGHT = new Vector2(TOP_POS_LEFT.x + 50 + 11, START_POS.y - 50 - 9);

    public static final float PADDING_X = 11;
    public static final float PADDING_Y = 9;

    public static final float RADIUS = 50;

    public static final int NUM_BALL_ROWS = 10;

    private static final String TAG = Ball.class.getSimpleName();
    private GlyphLayout glyphLayout = new GlyphLayout();

    public State state;
    public int ballIndex;
    public boolean fallingLeft;
    public Vector2 position;
    public Vector2 goalPos;
    public int ballNumber;
    public boolean isHit;

    public Ball(int number) {
        ballNumber = number;

        position = new Vector2();
        // goalPos starts at (0, 0) as a separate vector and only becomes meaningful once
        // setBallIndex computes it.
        goalPos = new Vector2(position);
    }

    public void init() {
        setState(State.IDLE);
        isHit = false;
    }

    /**
     * Every state except FALLING snaps position to a fixed point; FALLING keeps the current
     * position so updatePosition can go on moving it.
     */
    public void setState(State newState) {
        switch (newState) {
            case IDLE:
                position.set(IDLE_POS);
                break;
            case READY:
                position.set(READY_POS);
                break;
            case START:
                position.set(START_POS);
                break;
            case TOP:
                if (fallingLeft) {
                    position.set(TOP_POS_LEFT);
                } else {
                    position.set(TOP_POS_RIGHT);
                }
                break;
            case GOAL:
                position.set(goalPos);
                break;
        }
        state = newState;
    }

    public void setBallIndex(int index) {
        ballIndex = index;
        // Even indices fall on the left and odd ones on the right, so balls fill the two columns
        // alternately.
        fallingLeft = (index % 2 == 0);
        setGoalPosition();
    }

    public void setHit(boolean hit) {
        isHit = hit;
    }

    private void setGoalPosition() {
        // Each pair of balls shares a row, counted up from the bottom: index 0 gives row 9 and
        // goal y = 631 - 59 * 9 = 100 on the left, while index 19 gives row 0 and stays at y = 631
        // on the right.
        int row = NUM_BALL_ROWS - 1 - (ballIndex / 2);
        if (fallingLeft) {
            goalPos.x = TOP_POS_LEFT.x;
            goalPos.y = TOP_POS_LEFT.y - (RADIUS + PADDING_Y) * row;
        } else {
            goalPos.x = TOP_POS_RIGHT.x;
            goalPos.y = TOP_POS_RIGHT.y - (RADIUS + PADDING_Y) * row;
        }
    }

    private void updatePosition(float deltaTime) {
        if (state == State.FALLING || state == State.TOP) {
            // Drops one row step of 59 units per call; the clamp stops y from going below
            // goalPos.y, so the ball lands exactly on its slot.
            position.y -= RADIUS + PADDING_Y;
            position.y = MathUtils.clamp(position.y, goalPos.y, position.y);
        }
    }

    public void update(float deltaTime) {
        // Position moves before the state switch, so a ball in TOP already drops one row on the
        // same call that turns it into FALLING.
        updatePosition(deltaTime);

        switch (state) {
            case READY:
                setState(State.START);
                break;
            case START:
                setState(State.TOP);
                break;
            case TOP:
                setState(State.FALLING);
                break;
            case FALLING:
                // A goal in the top row (y = 631) is reached on the first FALLING update, because
                // the clamp already held the ball there.
                if (position.y <= goalPos.y) {
                    setState(State.GOAL);
                }
                break;
        }
    }

    public void render(SpriteBatch batch, KenoMaster game) {
        if (state == State.START || state == State.TOP || state == State.FALLING || state == State.GOAL) {
            // Draw ball
            Color color = isHit ? game.theme.ball_hit : game.theme.ball_back;
            // The ball is a filled circle glyph laid out centered in a RADIUS-wide box starting at
            // position.x. Adding half the layout height to y centers it vertically on position.y,
            // and the number below uses the same layout so both line up.
            glyphLayout.setText(Assets.i.fonts.circle, "\u25cf", color, RADIUS, Align.center, false);
            Assets.i.fonts.circle.draw(batch, glyphLayout, position.x, position.y + glyphLayout.height/2);

            // Draw ball number
            glyphLayout.setText(Assets.i.fonts.medium, Integer.toString(ballNumber), game.theme.ball_text, RADIUS, Align.center, false);
            Assets.i.fonts.medium.draw(batch, glyphLayout, position.x, position.y + glyphLayout.height/2);
        }
    }
}
