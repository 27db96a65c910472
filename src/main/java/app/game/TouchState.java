/*
 * Mutable holder for one touch's pointer id, position, bounds and two flags; toString prints the
 * id.
 */
package app.game;

import com.badlogic.gdx.math.Rectangle;

public final class TouchState {
    public boolean marked;
    public float left;
    public float bottom;
    public boolean hit;
    public int pointerId;
    public Rectangle bounds;

    @Override
    public String toString() {
        return Integer.toString(pointerId);
    }
}
