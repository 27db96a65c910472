/*
 * One cell of the keno grid: its column, row, printed number, mark and hit flags, and screen area.
 * setPos is the one place that sets rect and left/bottom together, and the renderer and the hit
 * test read them separately, so a tile has no size until setPos runs.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.math.Rectangle;

public class Tile {
    public static final float WIDTH = 80.7f;
    public static final float HEIGHT = 69f;

    public int col = 0;
    public int row = 0;
    public int number = 0;
    public boolean isMarked = false;
    public boolean isHit = false;

    public Rectangle rect = new Rectangle();
    public float left = 0;
    public float bottom = 0;

    public Tile() {
    }

    public Tile(int column, int row, int number) {
        this.col = column;
        this.row = row;
        this.number = number;
    }

    public void setPos(float left, float bottom) {
        rect.set(left, bottom, WIDTH, HEIGHT);
        this.left = left;
        this.bottom = bottom;
    }

    public boolean intersect(float x, float y) {
        // The bounds are strict, so a point exactly on a tile edge belongs to neither neighbour.
        return ((x > this.left) && (x < (this.left + WIDTH)) && (y > this.bottom) && (y < (this.bottom + HEIGHT)));
    }

    public float centerX() {
        return left + WIDTH/2;
    }

    public float centerY() {
        return bottom + HEIGHT/2;
    }

    @Override
    public String toString() {
        // Returns the tile's number, which the renderer draws as the tile label.
        return Integer.toString(number);
    }

}
