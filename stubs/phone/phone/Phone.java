// Phone stand-in (test only): boots AndroidLauncher under Robolectric on a landscape 1280x720
// screen and plays the GL thread, one frame per 1/60 s of Robolectric's clock. It runs a script
// given as -Dphone="wait 4; show; tap 520 150; back; show" and is the driver the tests use.
// Commands: tap X Y, swipe X1 Y1 X2 Y2, back, wait SECONDS, pause, resume, restart, show.
// Screen y grows downwards, so a tap at x,y is world x, 720-y.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.eldavia.kenomaster.AndroidLauncher;
import com.eldavia.kenomaster.KenoMaster;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.game.Ball;
import com.eldavia.kenomaster.game.Tile;
import com.eldavia.kenomaster.game.World;
import com.eldavia.kenomaster.screens.GameScreen;
import com.eldavia.kenomaster.screens.LoadScreen;
import com.eldavia.kenomaster.screens.AbstractScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;
    public static final String ANDROID_ID = "6c1f0e9a3b7d5f21";
    private static final long FRAME_NANOS = 16_666_667L;

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    public AndroidGraphics graphics;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString")
                    ? ShadowGLES20Ext.glGetString((Integer) args[0]) : null);

    /** Runs the script of -Dphone on a new phone. */
    @Test
    public void run() {
        start().script(System.getProperty("phone", "wait 4; show"));
    }

    /** A phone with the app started and its first frame drawn. */
    public static Phone start() {
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, ANDROID_ID);
        Phone phone = new Phone();
        phone.launch();
        return phone;
    }

    /** A started phone whose game screen takes taps on the board. */
    public static Phone ready() {
        Phone phone = start();
        phone.waitForGameScreen();
        phone.waitSeconds(1.1f);
        return phone;
    }

    /** Draws frames until the splash, which waits for the assets to load, gives way. */
    public void waitForGameScreen() {
        for (int i = 0; i < 60 * 60 && !(screen() instanceof GameScreen); i++) {
            frame();
        }
    }

    private void launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        try {
            // Robolectric keeps static state from test to test: AppPref, once loaded by an earlier
            // phone, is pointed at this phone's storage, as a new process would be.
            if (Assets.i.s != null) {
                Field prefs = AppPref.class.getDeclaredField("prefs");
                prefs.setAccessible(true);
                prefs.set(null, Gdx.app.getPreferences("Keno Master"));
            }
            Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
            setupGL.setAccessible(true);
            setupGL.invoke(graphics, gl);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frame();
    }

    public void script(String script) {
        for (String command : script.split(";")) {
            String[] w = command.trim().split("\\s+");
            switch (w[0]) {
                case "tap": tap(f(w[1]), f(w[2])); break;
                case "swipe": swipe(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
                case "back": back(); break;
                case "wait": waitSeconds(f(w[1])); break;
                case "pause": pause(); break;
                case "resume": resume(); break;
                case "restart": restart(); break;
                case "show": System.out.print(show()); break;
                case "": break;
                default: throw new IllegalArgumentException("unknown command: " + command);
            }
        }
    }

    private static float f(String number) {
        return Float.parseFloat(number);
    }

    /** Advances the clock by one frame, runs what the main thread has due, and draws a frame. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
        graphics.onDrawFrame(gl);
        if (screen() instanceof LoadScreen) {
            // The splash waits for the assets, which load on a thread of their own in real time.
            sleep(3);
        }
    }

    public void waitSeconds(float seconds) {
        for (int i = Math.round(seconds * 60); i > 0; i--) {
            frame();
        }
    }

    public void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(down, MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A quick drag from one point to the other, ending in a fling. */
    public void swipe(float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x1, y1);
        for (int step = 1; step <= 4; step++) {
            sleep(5);
            touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 4, y1 + (y2 - y1) * step / 4);
        }
        sleep(5);
        touch(down, MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    public void back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** Pauses the app; saving happens in the frame the pause waits for. */
    public void pause() {
        withFrames(() -> controller.pause());
    }

    public void resume() {
        controller.resume();
        frame();
    }

    /** Stops the app as the system does when it finishes, then starts it again on this phone. */
    public void restart() {
        activity.finish();
        withFrames(() -> controller.pause());
        controller.stop();
        withFrames(() -> controller.destroy());
        launch();
    }

    /** The activity may wait for the GL thread: another thread draws frames until it returns. */
    private void withFrames(Runnable lifecycle) {
        AtomicBoolean done = new AtomicBoolean();
        Thread glThread = new Thread(() -> {
            while (!done.get()) {
                graphics.onDrawFrame(gl);
                sleep(2);
            }
        });
        glThread.start();
        try {
            lifecycle.run();
        } finally {
            done.set(true);
            try {
                glThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private View view() {
        return graphics.getView();
    }

    public KenoMaster game() {
        return (KenoMaster) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    public World world() {
        return (World) field(screen(), GameScreen.class, "world");
    }

    public Stage stage() {
        Screen screen = screen();
        return screen instanceof AbstractScreen ? (Stage) field(screen, AbstractScreen.class, "stage") : null;
    }

    /** Reads a field, private or not, that the class declares. */
    public static Object field(Object owner, Class<?> declaring, String name) {
        try {
            Field field = declaring.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every visible actor of the stage, dialogs included, in drawing order. */
    public List<Actor> actors() {
        List<Actor> found = new ArrayList<>();
        if (stage() != null) {
            collect(stage().getRoot(), found);
        }
        return found;
    }

    private static void collect(Actor actor, List<Actor> found) {
        if (!actor.isVisible()) {
            return;
        }
        found.add(actor);
        if (actor instanceof Group && !(actor instanceof TextButton) && !(actor instanceof CheckBox)) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, found);
            }
        }
    }

    /** The topmost visible button with this text. */
    public TextButton button(String text) {
        TextButton match = null;
        for (Actor actor : actors()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
                match = (TextButton) actor;
            }
        }
        if (match == null) {
            throw new IllegalStateException("no button " + text + " in\n" + show());
        }
        return match;
    }

    /** Taps the middle of the topmost button with this text. */
    public void tap(String text) {
        Vector2 point = screenPoint(button(text));
        tap(point.x, point.y);
    }

    private static Vector2 screenPoint(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(point);
    }

    /** What the screen shows: its class, labels, buttons and dialogs, the latest toast and alert. */
    public String show() {
        StringBuilder out = new StringBuilder("screen: ").append(screen().getClass().getSimpleName()).append('\n');
        if (stage() == null) {
            for (Field field : screen().getClass().getDeclaredFields()) {
                if (CharSequence.class.isAssignableFrom(field.getType()) || field.getName().equals("progressPercent")) {
                    out.append("  ").append(field.getName()).append(": ")
                            .append(field(screen(), screen().getClass(), field.getName())).append('\n');
                }
            }
        }
        if (screen() instanceof GameScreen) {
            // The board as GameRenderer draws it: marked tiles, balls in draw order, marked hits.
            World world = world();
            StringBuilder marked = new StringBuilder(), drawn = new StringBuilder(), hits = new StringBuilder();
            for (Tile tile : world.board.tiles) {
                if (tile.isMarked) {
                    marked.append(' ').append(tile.number);
                    if (tile.isHit) {
                        hits.append(' ').append(tile.number);
                    }
                }
            }
            for (Ball ball : world.balls) {
                if (ball.state != Ball.State.IDLE) {
                    drawn.append(' ').append(ball.ballNumber);
                }
            }
            out.append("board: marked").append(marked).append("; drawn").append(drawn)
                    .append("; hits").append(hits).append('\n');
        }
        for (Actor actor : actors()) {
            if (actor instanceof Dialog) {
                out.append("dialog: ").append(((Dialog) actor).getTitleLabel().getText()).append('\n');
            } else if (actor instanceof CheckBox) {
                Vector2 at = screenPoint(actor);
                out.append("  checkbox: ").append(((CheckBox) actor).isChecked() ? "checked" : "unchecked")
                        .append(" at ").append(Math.round(at.x)).append(' ').append(Math.round(at.y)).append('\n');
            } else if (actor instanceof TextButton) {
                Vector2 at = screenPoint(actor);
                out.append("  button: ").append(((TextButton) actor).getText().toString().replace("\n", " / "))
                        .append(((TextButton) actor).isDisabled() ? " (disabled)" : " (enabled)")
                        .append(" at ").append(Math.round(at.x)).append(' ').append(Math.round(at.y)).append('\n');
            } else if (actor instanceof SelectBox) {
                Vector2 at = screenPoint(actor);
                out.append("  select: ").append(((SelectBox<?>) actor).getSelected())
                        .append(" at ").append(Math.round(at.x)).append(' ').append(Math.round(at.y)).append('\n');
            } else if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.List) {
                com.badlogic.gdx.scenes.scene2d.ui.List<?> list = (com.badlogic.gdx.scenes.scene2d.ui.List<?>) actor;
                float top = list.getHeight() - (list.getStyle().background == null ? 0 : list.getStyle().background.getTopHeight());
                for (int i = 0; i < list.getItems().size; i++) {
                    Vector2 at = list.getStage().stageToScreenCoordinates(
                            list.localToStageCoordinates(new Vector2(list.getWidth() / 2, top - (i + 0.5f) * list.getItemHeight())));
                    out.append("    item: ").append(list.getItems().get(i))
                            .append(" at ").append(Math.round(at.x)).append(' ').append(Math.round(at.y)).append('\n');
                }
            } else if (actor instanceof Label && ((Label) actor).getText().length() > 0) {
                out.append("  label: ").append(((Label) actor).getText().toString().replace("\n", " / ")).append('\n');
            }
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null) {
            out.append("alert: ").append(shadowOf(alert).getTitle()).append(" / ")
                    .append(shadowOf(alert).getMessage()).append(alert.isShowing() ? "" : " (closed)").append('\n');
        }
        if (activity.isFinishing()) {
            out.append("activity: finishing\n");
        }
        return out.toString();
    }
}
