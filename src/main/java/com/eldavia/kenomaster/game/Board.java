/*
 * Keeps the 80-tile keno grid, 10 columns by 8 rows, with counts of marked tiles, hit tiles and
 * tiles that are both. Tiles are stored row-major and numbered offset + 1, so index 0 is number 1
 * and index 79 is number 80; every method takes that zero-based index. eraseAll clears marks and
 * hits, while initPlay clears only hits so a player's marks carry over into the next draw.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.math.Rectangle;

public class Board {
    public static final int COLS = 10;
    public static final int ROWS = 8;
    public static final int NUM_TILES = COLS * ROWS;

    public static final int MAX_MARKS = 10;
    public static final int MAX_BALLS_DRAWN = 20;
    public static final int MAX_HITS = 10;

    public static final float NUM_BALLS = 80;

    // Board position - Absolute
    public static final float LEFT = 469;
    public static final float TOP = 668;
    public static final float BOTTOM = 76;
    public static final float RIGHT = 1276;
    public static final float WIDTH = RIGHT - LEFT;
    public static final float HEIGHT = TOP - BOTTOM;

    public static final float MIDDLE_GAP = 40;
    /**
     * The grid splits into two halves around a 40-unit gap: HEIGHT is 592, so MIDDLE_BOTTOM is 76
     * + 296 - 20 = 352 and MIDDLE_TOP is 392. That leaves 276 units, four 69-unit tile rows, in
     * each half.
     */
    public static final float MIDDLE_BOTTOM = BOTTOM + HEIGHT/2 - MIDDLE_GAP/2;
    public static final float HEIGHT_BOTTOM = MIDDLE_BOTTOM - BOTTOM;
    public static final float MIDDLE_TOP = MIDDLE_BOTTOM + MIDDLE_GAP;
    public static final float HEIGHT_TOP = TOP - MIDDLE_TOP;

    public static final Rectangle TOP_RECT = new Rectangle(LEFT, MIDDLE_TOP, WIDTH, HEIGHT_TOP);
    public static final Rectangle BOTTOM_RECT = new Rectangle(LEFT, BOTTOM, WIDTH, HEIGHT_BOTTOM);

    public Tile[] tiles;

    public int numMarked;
    public int numHits;
    public int numMarkedHits;

    public Board() {
        tiles = new Tile[NUM_TILES];
        for (int col = 0; col < COLS; col++) {
            for (int row = 0; row < ROWS; row++) {
                int offset = row * COLS + col;
                tiles[offset] = new Tile(col, row, offset + 1);
            }
        }
    }

    public void eraseAll() {
        for (int i = 0; i < NUM_TILES; i++) {
            tiles[i].isMarked = false;
            tiles[i].isHit = false;
        }

        numMarked = 0;
        numHits = 0;
        numMarkedHits = 0;
    }

    public void initPlay() {
        for (int i = 0; i < NUM_TILES; i++) {
            tiles[i].isHit = false;
        }

        numHits = 0;
        numMarkedHits = 0;
    }

    /**
     * Toggles the mark. Unmarking always succeeds, but marking succeeds only while fewer than
     * MAX_MARKS tiles are marked. A false result means the limit of ten marks blocked the change.
     */
    public boolean setMark(int index) {
        if (isMarked(index)) {
            tiles[index].isMarked = false;
            numMarked--;
            return true;
        } else if (numMarked < MAX_MARKS) {
            tiles[index].isMarked = true;
            numMarked++;
            return true;
        } else {
            return false;
        }
    }

    public void setHit(int index) {
        // A number that is already hit is ignored, so repeated calls cannot inflate numHits or
        // numMarkedHits.
        if (!tiles[index].isHit) {
            tiles[index].isHit = true;
            numHits++;
            if (tiles[index].isMarked) {
                numMarkedHits++;
            }
        }
    }

    public boolean isMarked(int index) {
        return tiles[index].isMarked;
    }

    public boolean isHit(int index) {
        return tiles[index].isHit;
    }

}
