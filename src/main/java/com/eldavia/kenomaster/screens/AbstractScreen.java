/*
 * Base for scene2d screens. show builds a 1280 by 720 stretched camera and viewport, keeps one
 * Stage across shows, routes input to the stage and then the subclass, and calls the subclass's
 * init last. render clears to the theme's game_back colour before acting and drawing the stage, so
 * game.theme must be set before a subclass screen is shown.
 */
package com.eldavia.kenomaster.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.game.Assets;

public abstract class AbstractScreen extends InputAdapter implements Screen {
    private static final String TAG = AbstractScreen.class.getSimpleName();

    protected KenoMaster game;

    protected OrthographicCamera camera;
    protected Viewport viewport;
    protected Stage stage;

    public boolean paused;

    public AbstractScreen(KenoMaster game) {
        this.game = game;
    }

    @Override
    public void show() {
        // The back key goes to the input processors instead of the system while this screen is
        // shown; hide releases it.
        Gdx.input.setCatchBackKey(true);

        camera = new OrthographicCamera();
        camera.position.set(640, 360, 0);
        viewport = new StretchViewport(1280, 720, camera);
        // Created once, so actors added on an earlier show stay on it.
        if (stage == null) stage = new Stage(viewport);

        setInputProcessor();
        init();
    }

    public abstract void init();

    public void setInputProcessor() {
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        // The stage goes first, so widgets see each event first and this screen only gets events
        // the stage does not handle.
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(game.theme.game_back.r, game.theme.game_back.g, game.theme.game_back.b, game.theme.game_back.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height);
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
        Gdx.input.setCatchBackKey(false);
    }

    @Override
    public void dispose() {
        // Also disposes the shared Assets instance, not only this screen's stage.
        Assets.i.dispose();
        stage.dispose();
    }

    public InputProcessor getInputProcessor() {
        return stage;
    }
}
