/*
 * Tracks marked cells and their count, allowing at most ten marks; BOTTOM_RECT is a fixed
 * rectangle at 469, 76 sized 807 by 276.
 */
package app.game;

import com.badlogic.gdx.math.Rectangle;

public final class PickBoard {

    public static final Rectangle BOTTOM_RECT;

    public TouchState[] cells;

    public int pickedCount;

    public int hitCount;

    static {
        BOTTOM_RECT = new Rectangle(469.0f, 76.0f, 807.0f, 276.0f);
    }

    // Toggles a spot; returns false when the pick limit of 10 is reached
    public final boolean togglePick(int index) {
        TouchState cell = this.cells[index];
        if (cell.marked) {
            cell.marked = false;
            this.pickedCount--;
            return true;
        }
        // Unmarking is handled first and always succeeds; with ten marked, marking another returns
        // false and changes nothing.
        if (this.pickedCount >= 10) {
            return false;
        }
        cell.marked = true;
        this.pickedCount++;
        return true;
    }
}
