package com.eldavia.kenomaster.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.game.Theme;

public class LoadScreen implements Screen {
    private SpriteBatch batch;
    private KenoMaster game;
    private OrthographicCamera camera;
    protected Viewport viewport;
    private StringBuilder appNameStr = new StringBuilder();
    private StringBuilder appVersionStr = new StringBuilder();
    private StringBuilder byNameStr = new StringBuilder();
    private StringBuilder copyrightStr = new StringBuilder();
    private ShapeRenderer shapeRenderer;
    private Color progressColor;
    /**
     * Eased toward the manager's progress, from 0 to 1, and used as the bar's fraction of 1280
     * units.
     */
    private float progressPercent;

    /**
     * Seconds since the screen started rendering, checked against the two-second minimum.
     */
    private float ticks = 0;

    private BitmapFont font;
    private GlyphLayout glyphLayout;
    private Rectangle appNameRect = new Rectangle();
    private Rectangle appVersionRect = new Rectangle();
    private Rectangle byNameRect = new Rectangle();
    private Rectangle copyrightRect = new Rectangle();

    public LoadScreen(KenoMaster game) {
        this.game = game;
    }

    public void init() {
        camera = new OrthographicCamera();
        camera.position.set(640, 360, 0);
        viewport = new StretchViewport(1280, 720, camera);
        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        glyphLayout = new GlyphLayout();
        // Loaded straight from internal files, so text can be drawn before the AssetManager has
        // finished.
        font = new BitmapFont(Gdx.files.internal("skins/roboto.fnt"),
                Gdx.files.internal("skins/roboto.png"), false);
        font.setColor(Theme.Colors.WHITE);
        progressPercent = 0;

        I18NBundle myBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
        appNameStr.delete(0, appNameStr.length());
        appNameStr.append(myBundle.get("app_name"));
        glyphLayout = new GlyphLayout(font, appNameStr);
        // Rows are centred on x 640 and spaced 60 units down from 576; the stored y is the bottom
        // of the text box.
        appNameRect.set(640 - glyphLayout.width / 2, 576, glyphLayout.width, glyphLayout.height);

        appVersionStr.delete(0, appNameStr.length());
        appVersionStr.append(myBundle.get("version")).append(' ').append(game.platformInfo.getVersionName());
        glyphLayout = new GlyphLayout(font, appVersionStr);
        appVersionRect.set(640 - glyphLayout.width / 2, 516, glyphLayout.width, glyphLayout.height);

        byNameStr.delete(0, appNameStr.length());
        byNameStr.append(myBundle.get("by"));
        glyphLayout = new GlyphLayout(font, byNameStr);
        byNameRect.set(640 - glyphLayout.width / 2, 456, glyphLayout.width, glyphLayout.height);

        copyrightStr.delete(0, appNameStr.length());
        copyrightStr.append(myBundle.get("copyright"));
        glyphLayout = new GlyphLayout(font, copyrightStr);
        copyrightRect.set(640 - glyphLayout.width / 2, 396, glyphLayout.width, glyphLayout.height);
        progressColor = Theme.Colors.randomBrightColor();
    }

    @Override
    public void show() {
        init();
        // Loading starts only after init, so the first render already has a camera and font to
        // draw with.
        Assets.i.init(new AssetManager());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        camera.update();
        ticks += delta;

        // switch to the game once assets are loaded and the splash has shown for at least 2 seconds
        if (Assets.i.manager.update() && ticks >= 2f) {
            // Strings and objects are built from the finished manager before GameScreen exists.
            // The theme is set before setScreen because AbstractScreen.render reads game.theme
            // colours.
            Assets.i.loadStrings();
            Assets.i.initObjects();
            GameScreen gameScreen = new GameScreen(game);
            AppPref.init(game);
            AppPref.load();
            game.hasPayTableHit = false;
            game.paytableHitRect = new Rectangle();
            game.theme = new Theme(game);
            game.theme.setTheme(AppPref.strTheme);
            game.setScreen(gameScreen);
        }

        // Each frame closes 10 percent of the gap. Heading from 0 toward 0.5, the bar reads 0.05,
        // then 0.095, so its speed depends on frame rate.
        progressPercent = Interpolation.linear.apply(progressPercent, Assets.i.manager.getProgress(), 0.1f);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // Text goes through the sprite batch and the bar through the shape renderer, each begun
        // and ended in turn so the two are never open together.
        drawText();

        batch.end();

        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        drawProgressBar();

        shapeRenderer.end();
    }

    private void drawText() {
        glyphLayout.setText(font, appNameStr, Theme.Colors.WHITE, appNameRect.width, Align.center, false);
        // BitmapFont draws from the top of the text, hence y plus height; the layout is centred
        // inside the measured width.
        font.draw(batch, glyphLayout, appNameRect.x, appNameRect.y + appNameRect.height);

        glyphLayout.setText(font, appVersionStr, Theme.Colors.WHITE, appVersionRect.width, Align.center, false);
        font.draw(batch, glyphLayout, appVersionRect.x, appVersionRect.y + appVersionRect.height);

        glyphLayout.setText(font, byNameStr, Theme.Colors.WHITE, byNameRect.width, Align.center, false);
        font.draw(batch, glyphLayout, byNameRect.x, byNameRect.y + byNameRect.height);

        glyphLayout.setText(font, copyrightStr, Theme.Colors.WHITE, copyrightRect.width, Align.center, false);
        font.draw(batch, glyphLayout, copyrightRect.x, copyrightRect.y + copyrightRect.height);
    }

    private void drawProgressBar() {
        shapeRenderer.setColor(progressColor);
        shapeRenderer.rect(0, copyrightRect.y - 100, progressPercent * 1280, 20);
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is resized; the camera keeps its 1280 by 720 world.
        viewport.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Releases the renderers and the font made in init; loaded assets stay with Assets.
        batch.dispose();
        shapeRenderer.dispose();
        font.dispose();
    }

}
