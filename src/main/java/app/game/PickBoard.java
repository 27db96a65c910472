package app.game;

import com.badlogic.gdx.math.Rectangle;

public final class PickBoard {

    public static final Rectangle BOARD_RECT;

    public TouchState[] cells;

    public int pickedCount;

    public int hitCount;

    static {
        new Rectangle(469.0f, 392.0f, 807.0f, 276.0f);
        BOARD_RECT = new Rectangle(469.0f, 76.0f, 807.0f, 276.0f);
    }

    // Toggles a spot; returns false when the pick limit of 10 is reached
    public final boolean togglePick(int i) {
        TouchState cell = this.cells[i];
        if (cell.dragging) {
            cell.dragging = false;
            this.pickedCount--;
            return true;
        }
        if (this.pickedCount >= 10) {
            return false;
        }
        cell.dragging = true;
        this.pickedCount++;
        return true;
    }
}
