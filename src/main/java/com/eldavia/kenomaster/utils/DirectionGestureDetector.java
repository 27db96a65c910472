/*
 * Maps each fling to exactly one DirectionListener call: the axis with the larger absolute
 * velocity decides horizontal or vertical, and that velocity's sign decides the side.
 */
package com.eldavia.kenomaster.utils;

import com.badlogic.gdx.input.GestureDetector;

/**
 * Turns each fling into one of four directions, by its stronger axis.
 */
public class DirectionGestureDetector extends GestureDetector {

    public interface DirectionListener {
        void onLeft();

        void onRight();

        void onUp();

        void onDown();
    }

    public DirectionGestureDetector(final DirectionListener directionListener) {
        super(new GestureAdapter() {
            @Override
            public boolean fling(float velocityX, float velocityY, int button) {
                // A tie between the axes, including a zero-velocity fling, goes to the vertical
                // branch, where zero or negative y velocity counts as up and only positive y
                // counts as down.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        directionListener.onRight();
                    } else {
                        directionListener.onLeft();
                    }
                } else if (velocityY > 0) {
                    directionListener.onDown();
                } else {
                    directionListener.onUp();
                }
                return false;
            }
        });
    }
}
