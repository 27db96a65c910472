/*
 * Draws rectangle outlines as four thick lines through a ShapeRenderer, which dispose releases.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;

public final class BorderDrawer implements Disposable {

    public GameEngine engine;
    public ShapeRenderer shapeRenderer;
    public GlyphLayout glyphLayout;

    /**
     * Must run between shapeRenderer.begin and end. Each edge runs 1 unit past both corners so the
     * thick lines overlap and leave no notch: with x 10 and width 100 the bottom edge spans 9 to
     * 111.
     */
    public final void drawBorder(float x, float y, float width, float height, float thickness, Color color) {
        float right = x + width;
        float top = y + height;
        this.shapeRenderer.setColor(color);
        this.shapeRenderer.rectLine(x, y - 1.0f, x, top + 1.0f, thickness);
        this.shapeRenderer.rectLine(x - 1.0f, y, right + 1.0f, y, thickness);
        this.shapeRenderer.rectLine(right, y - 1.0f, right, top + 1.0f, thickness);
        this.shapeRenderer.rectLine(x - 1.0f, top, right + 1.0f, top, thickness);
    }

    @Override
    public final void dispose() {
        this.shapeRenderer.dispose();
    }
}
