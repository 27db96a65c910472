/*
 * Draws one frame of the game from the shared World, using the game's current theme colours. The
 * GUI pass comes first: a ShapeRenderer draws the filled tile backgrounds, borders and paytable
 * boxes, then the SpriteBatch draws the mark checks and tile numbers. The ball pass follows, so
 * balls are drawn over the board. Each pass begins and ends the batch itself, so the caller must
 * hand in a batch that has not been begun. The ShapeRenderer is owned here and released by
 * dispose.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.eldavia.kenomaster.KenoMaster;

public class GameRenderer implements Disposable {
    private static final String TAG = GameRenderer.class.getSimpleName();

    private World world;

    private ShapeRenderer shapeRenderer;
    private GlyphLayout glyphLayout = new GlyphLayout();

    public GameRenderer(World world) {
        this.world = world;
        init();
    }

    private void init() {
        shapeRenderer = new ShapeRenderer();
    }

    public void render(SpriteBatch batch, KenoMaster game) {
        renderGUI(batch, game);
        renderWorld(batch, game);
    }

    private void renderWorld(SpriteBatch batch, KenoMaster game) {
        // Start the batch to render the balls
        batch.begin();

        // Draw the balls
        for (Ball ball : world.balls) {
            ball.render(batch, game);
        }

        // End the batch to render as set above
        batch.end();
    }

    private void renderGUI(SpriteBatch batch, KenoMaster game) {
        // Shapes use the batch matrices so they scale with the rest of the screen
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.setTransformMatrix(batch.getTransformMatrix());

        // Start rendering filled shapes
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(game.theme.board_back);

        // Draw the background for the tiles
        for (int col = 0; col < Board.COLS; col++) {
            for (int row = 0; row < Board.ROWS; row++) {
                int index = row * Board.COLS + col;

                // Whatever its mark, a hit tile gets hit_back and any other tile gets board_back;
                // the marked branch repeats the same choice as the unmarked one.
                if (world.board.tiles[index].isMarked) {
                    if (world.board.tiles[index].isHit) {
                        shapeRenderer.setColor(game.theme.hit_back);
                        shapeRenderer.rect(world.board.tiles[index].left,
                                           world.board.tiles[index].bottom,
                                           Tile.WIDTH,
                                           Tile.HEIGHT);
                    } else {
                        shapeRenderer.setColor(game.theme.board_back);
                        shapeRenderer.rect(world.board.tiles[index].left,
                                           world.board.tiles[index].bottom,
                                           Tile.WIDTH,
                                           Tile.HEIGHT);
                    }
                } else if (world.board.tiles[index].isHit) {
                    shapeRenderer.setColor(game.theme.hit_back);
                    shapeRenderer.rect(world.board.tiles[index].left,
                                       world.board.tiles[index].bottom,
                                       Tile.WIDTH,
                                       Tile.HEIGHT);
                } else {
                    shapeRenderer.setColor(game.theme.board_back);
                    shapeRenderer.rect(world.board.tiles[index].left,
                                       world.board.tiles[index].bottom,
                                       Tile.WIDTH,
                                       Tile.HEIGHT);
                }

                // Draw tile border
                drawRectBorder(world.board.tiles[index].rect, 3, game.theme.board_border);
            }
        }

        // Draw payout title box
        int PAYOUT_LEFT = 3;
        int PAYOUT_TOP = 615;
        int PAYOUT_WIDTH = 318;
        int PAYOUT_HEIGHT = 42;

        shapeRenderer.setColor(game.theme.paytable_title_back);
        shapeRenderer.rect(PAYOUT_LEFT, PAYOUT_TOP, PAYOUT_WIDTH, PAYOUT_HEIGHT);

        // The title box border uses the fill colour, so it widens the box by about a unit on each
        // side instead of showing a separate outline.
        drawRectBorder(PAYOUT_LEFT, PAYOUT_TOP, PAYOUT_WIDTH, PAYOUT_HEIGHT, 2, game.theme.paytable_title_back);

        // Draw paytable
        shapeRenderer.setColor(game.theme.paytable_back);
        int PAYTABLE_LEFT = 3;
        int PAYTABLE_BOTTOM = 264;
        int PAYTABLE_WIDTH = 332;
        int PAYTABLE_HEIGHT = 351;
        shapeRenderer.rect(PAYTABLE_LEFT, PAYTABLE_BOTTOM, PAYTABLE_WIDTH, PAYTABLE_HEIGHT);

        // paytableHitRect comes from the game and is drawn only when hasPayTableHit is set. It
        // lies over the paytable fill and under the paytable border.
        if (game.hasPayTableHit) {
            // Highlight the paytable hit row
            shapeRenderer.setColor(game.theme.paytable_hit_back);
            shapeRenderer.rect(game.paytableHitRect.getX(), game.paytableHitRect.getY(),
                               game.paytableHitRect.getWidth(), game.paytableHitRect.getHeight());
        }
        // The border starts one unit below the paytable and is 51 units taller, running from 263
        // to 665, so it also encloses the title box at 615 to 657.
        drawRectBorder(PAYTABLE_LEFT, PAYTABLE_BOTTOM - 1, PAYTABLE_WIDTH, PAYTABLE_HEIGHT + 51, 2, game.theme.paytable_border);

        // Draw Board border
        drawRectBorder(PAYTABLE_LEFT, Board.BOTTOM_RECT.y, PAYTABLE_WIDTH, PAYTABLE_HEIGHT - 173, 2, game.theme.board_border);

        // Done rendering shapes
        shapeRenderer.end();

        // Balls are drawn in renderWorld()

        // Marks and remaining numbers are drawn next
        boolean drawBackCircle = (AppPref.strTheme.equals(Theme.Name.CLASSIC) || AppPref.strTheme.equals(Theme.Name.NEON));

        // The shape pass is ended before the batch begins so the two renderers do not draw at
        // once. drawBackCircle, set just above, adds a filled circle behind checkmarks only in the
        // CLASSIC and NEON themes.
        batch.begin();
        // Draw mark text
        for (int col = 0; col < Board.COLS; col++) {
            for (int row = 0; row < Board.ROWS; row++) {
                int offset = row * Board.COLS + col;
                // Marked tiles show a checkmark instead of their number, coloured marked_hit_text
                // when hit and marked_text otherwise. Unmarked tiles show their number in
                // board_text whether hit or not, and the hit shows only through the background
                // colour.
                if (world.board.tiles[offset].isMarked) {
                    // Marked tile
                    if (world.board.tiles[offset].isHit) {
                        // Checkmark
                        if (drawBackCircle) {
                            glyphLayout.setText(Assets.i.fonts.circle, "\u25cf", game.theme.marked_back, Tile.WIDTH, Align.center, false);
                            Assets.i.fonts.circle.draw(batch, glyphLayout, world.board.tiles[offset].left,
                                    world.board.tiles[offset].bottom + Tile.HEIGHT/2 + glyphLayout.height/2);
                        }
                        glyphLayout.setText(Assets.i.fonts.checkMark, "\u2713", game.theme.marked_hit_text, Tile.WIDTH, Align.center, false);
                        // The checkmark is nudged 2 units left and 4 down from the centered
                        // layout. The y term adds half the glyph height because the font draws
                        // downward from y.
                        Assets.i.fonts.checkMark.draw(batch, glyphLayout, world.board.tiles[offset].left - 2,
                                world.board.tiles[offset].bottom + Tile.HEIGHT/2 + glyphLayout.height/2 - 4);
                    } else {
                        // Checkmark
                        if (drawBackCircle) {
                            glyphLayout.setText(Assets.i.fonts.circle, "\u25cf", game.theme.marked_back, Tile.WIDTH, Align.center, false);
                            Assets.i.fonts.circle.draw(batch, glyphLayout, world.board.tiles[offset].left,
                                    world.board.tiles[offset].bottom + Tile.HEIGHT/2 + glyphLayout.height/2);
                        }
                        glyphLayout.setText(Assets.i.fonts.checkMark, "\u2713", game.theme.marked_text, Tile.WIDTH, Align.center, false);
                        Assets.i.fonts.checkMark.draw(batch, glyphLayout, world.board.tiles[offset].left - 2,
                                world.board.tiles[offset].bottom + Tile.HEIGHT/2 + glyphLayout.height/2 - 4);
                    }
                } else { // Not marked
                    if (world.board.tiles[offset].isHit) {
                        // Number
                        glyphLayout.setText(Assets.i.fonts.board, world.board.tiles[offset].toString(), game.theme.board_text, Tile.WIDTH, Align.center, false);
                        Assets.i.fonts.board.draw(batch, glyphLayout, world.board.tiles[offset].left,
                                world.board.tiles[offset].bottom + Tile.HEIGHT/2 + glyphLayout.height/2);
                    } else {
                        // Number
                        glyphLayout.setText(Assets.i.fonts.board, world.board.tiles[offset].toString(), game.theme.board_text, Tile.WIDTH, Align.center, false);
                        Assets.i.fonts.board.draw(batch, glyphLayout, world.board.tiles[offset].left,
                                world.board.tiles[offset].bottom + Tile.HEIGHT/2 + glyphLayout.height/2);
                    }
                }
            }
        }

        batch.end();
    }

    /**
     * Each edge is a thick line centered on the rectangle edge. Each one runs one unit past both
     * corners so the lines overlap and leave no notch.
     */
    private void drawRectBorder(float x, float y, float width, float height, float size, Color color) {
        float right = x + width;
        float top = y + height;

        shapeRenderer.setColor(color);
        shapeRenderer.rectLine(x, y-1, x, top+1, size);
        shapeRenderer.rectLine(x-1, y, right+1, y, size);
        shapeRenderer.rectLine(right, y-1, right, top+1, size);
        shapeRenderer.rectLine(x-1, top, right+1, top, size);
    }

    /**
     * Overload for tile rectangles that reads the rect fields, so a tile whose setPos has not run
     * draws its border at (0, 0) with zero size.
     */
    private void drawRectBorder(Rectangle rect, float size, Color color) {
        drawRectBorder(rect.x, rect.y, rect.width, rect.height, size, color);
    }

    @Override
    public void dispose() {
        // The ShapeRenderer holds GPU resources and is disposed here once this renderer is no
        // longer used.
        shapeRenderer.dispose();
    }
}
