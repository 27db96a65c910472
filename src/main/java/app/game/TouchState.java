package app.game;

import com.badlogic.gdx.math.Rectangle;

public final class TouchState {
    public boolean dragging;
    public float startX;
    public float startY;
    public boolean pressed;
    public int pointerId;
    public Rectangle bounds;

    /**
     * The string holds only pointerId, so states with equal ids print identically.
     */
    @Override
    public String toString() {
        return Integer.toString(pointerId);
    }
}
