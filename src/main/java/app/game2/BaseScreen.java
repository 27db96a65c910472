/*
 * Base for screens that draw through a stage on a fixed 1280 by 720 stretched view and take input
 * both through that stage and through the screen's own InputAdapter methods. show sets up the
 * camera and viewport, creates the stage only on first use, installs input and then calls the
 * subclass's init; hide releases the back key.
 */
package app.game2;

import app.core.Controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public abstract class BaseScreen
extends InputAdapter implements Screen {

    public Controller game;
    public OrthographicCamera camera;
    public StretchViewport viewport;
    public Stage stage;
    public boolean dialogOpen;

    public final void enableInput() {
        // A new multiplexer is installed on each call with the stage first, so stage actors see
        // each event before this screen's own handlers.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
    }

    abstract public void init();

    @Override public void hide() {
        Gdx.input.setCatchKey(Input.Keys.BACK, false);
    }

    @Override public final void pause() { }

    @Override public void resize(int w, int h) {
        viewport.update(w, h);
        stage.getViewport().update(w, h, true);
    }

    @Override public final void resume() { }

    @Override public void show() {
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        camera = new OrthographicCamera();
        camera.position.set(640.0F, 360.0F, 0.0F);
        viewport = new StretchViewport(1280.0F, 720.0F, camera);
        if (stage == null) {
            stage = new Stage(viewport);
        }
        enableInput();
        init();
    }
}
