/*
 * Shows a title card and a progress bar while an asset manager loads an image, sounds and strings,
 * then builds the game state and hands control to the game screen. show creates the camera, fonts
 * and texts and queues the loads. render advances loading each frame; once loading is done and two
 * seconds have passed, it fills the shared asset holder with fonts and label styles, builds the
 * engine, board, pay table and balls, reads stored settings and stats, applies the theme and
 * switches screens. show must run before render, since render uses the fields show creates.
 */
package app.game2;

import core.Controller;
import app.game.AssetHolder;
import app.game.Ball;
import app.game.GameEngine;
import app.game.HitStats;
import app.game.PickBoard;
import app.game.SettingsStore;
import game.Spot;
import app.game.ThemeManager;
import pay.PayTable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.Arrays;

public final class LoadingScreen implements Screen
{
	/**
	 * Only these characters get glyphs in the fonts built from this set, so any text drawn with
	 * those fonts must stay within it.
	 */
	private static final String FONT_CHARACTERS =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 1234567890.+-*/=\u2713\u25cf\u00a2\u00a9\u221e\u2713\u25cf\u00a2\u00a9\u221e!@#$%^&()_{}[]:;<>,?~`\\";

	/**
	 * Text for the four lines of the title card, filled from the bundle in show and redrawn every
	 * frame.
	 */
	public final com.badlogic.gdx.utils.StringBuilder titleText;
	public final com.badlogic.gdx.utils.StringBuilder versionText;
	public final com.badlogic.gdx.utils.StringBuilder byText;
	public final com.badlogic.gdx.utils.StringBuilder copyrightText;
	/**
	 * Placement of each title line in the 1280 x 720 virtual area, computed once in show from the
	 * measured text size.
	 */
	public final Rectangle titleBounds;
	public final Rectangle versionBounds;
	public final Rectangle byBounds;
	public final Rectangle copyrightBounds;
	public final Controller game;
	/**
	 * Seconds since this screen began rendering. It keeps the card up for at least two seconds,
	 * even if loading finishes sooner.
	 */
	public float elapsed;
	/**
	 * Smoothed loading fraction from 0 to 1, used as the bar width. It eases toward the manager's
	 * real progress instead of jumping to it.
	 */
	public float progress;
	public GlyphLayout layout;
	public BitmapFont font;
	public OrthographicCamera camera;
	public StretchViewport viewport;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	/**
	 * Despite its name, this colours the progress bar and is picked at random in show.
	 */
	public Color backgroundColor;

	public LoadingScreen(Controller game)
	{
		this.titleText = new com.badlogic.gdx.utils.StringBuilder();
		this.versionText = new com.badlogic.gdx.utils.StringBuilder();
		this.byText = new com.badlogic.gdx.utils.StringBuilder();
		this.copyrightText = new com.badlogic.gdx.utils.StringBuilder();
		this.titleBounds = new Rectangle();
		this.versionBounds = new Rectangle();
		this.byBounds = new Rectangle();
		this.copyrightBounds = new Rectangle();
		this.elapsed = 0.0f;
		this.game = game;
	}

	@Override
	public final void render(float deltaTime)
	{
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		camera.update();

		// elapsed is added before the check. assetManager.update() is the left operand of &&, so
		// it runs every frame and keeps loading during the first two seconds; only the switch
		// waits on elapsed.
		this.elapsed += deltaTime;
		// once loading is done (and shown for at least two seconds) build everything and switch to the game
		if (AssetHolder.INSTANCE.assetManager.update() && this.elapsed >= 2.0f)
		{
			// The bundle is replaced with the copy the manager loaded. Everything below that reads
			// labels, including the theme names, depends on this being set first.
			AssetHolder.INSTANCE.bundle =
					AssetHolder.INSTANCE.assetManager.get("i18n/strings", I18NBundle.class);
			AssetHolder.INSTANCE.assetManager.get("img/ball.png", Texture.class);
			// The sound set is handed the manager, so it is built only after update has reported
			// that all loads are finished.
			AssetHolder.INSTANCE.sounds = new AssetHolder.SoundSet(AssetHolder.INSTANCE.assetManager);
			AssetHolder.INSTANCE.skins = new AssetHolder.SkinSet();

			// Six sizes come from one generator and the mono font from a second. Each generator is
			// disposed right after its fonts are made, and the generated BitmapFonts stay usable.
			// The fonts must be stored on the holder before the styles below, because the styles
			// read them from there.
			AssetHolder.FontSet fonts = new AssetHolder.FontSet();
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/roby.ttf"));
			Color fontColor = Color.BLACK;
			fonts.small = AssetHolder.FontSet.generateFont(generator, 12, FONT_CHARACTERS, 0.0f, fontColor);
			fonts.medium = AssetHolder.FontSet.generateFont(generator, 14, FONT_CHARACTERS, 0.0f, fontColor);
			fonts.large = AssetHolder.FontSet.generateFont(generator, 16, FONT_CHARACTERS, 0.0f, fontColor);
			// The digits, check and spot fonts carry only the glyphs they draw.
			fonts.digits = AssetHolder.FontSet.generateFont(generator, 18, "\u2713\u25cf1234567890.+-*/=", 1.0f, fontColor);
			fonts.checkMark = AssetHolder.FontSet.generateFont(generator, 32, "\u2713", 1.0f, fontColor);
			fonts.spotMark = AssetHolder.FontSet.generateFont(generator, 36, "\u25cf", 1.0f, fontColor);
			generator.dispose();
			FreeTypeFontGenerator monoGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/robymonobold.ttf"));
			fonts.mono = AssetHolder.FontSet.generateFont(monoGenerator, 22, FONT_CHARACTERS, 0.0f, fontColor);
			monoGenerator.dispose();
			AssetHolder.INSTANCE.fonts = fonts;

			// Each label style takes one of the fonts stored just above. The four spot button
			// styles are left empty here.
			AssetHolder.LabelStyleSet styles = new AssetHolder.LabelStyleSet();
			styles.spotButton = new TextButton.TextButtonStyle();
			styles.spotMarkedButton = new TextButton.TextButtonStyle();
			styles.spotHitButton = new TextButton.TextButtonStyle();
			styles.spotDrawnButton = new TextButton.TextButtonStyle();
			(styles.creditLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.small;
			(styles.betLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.small;
			(styles.winLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.small;
			(styles.denomLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.small;
			(styles.payTableLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.medium;
			(styles.payTableHitLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.medium;
			(styles.payTableWinLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.medium;
			(styles.messageLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.small;
			(styles.titleLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.large;
			(styles.statsLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.small;
			(styles.infoLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.small;
			// The list and select box styles come from the default skin and are changed in place,
			// so every widget using those skin defaults gets the medium font. The select box's
			// drop-down is pointed at that same list style.
			List.ListStyle listStyle = AssetHolder.INSTANCE.skins.skin.get("default", List.ListStyle.class);
			listStyle.font = AssetHolder.INSTANCE.fonts.medium;
			SelectBox.SelectBoxStyle selectBoxStyle = AssetHolder.INSTANCE.skins.skin.get("default", SelectBox.SelectBoxStyle.class);
			styles.selectBox = selectBoxStyle;
			selectBoxStyle.font = AssetHolder.INSTANCE.fonts.medium;
			selectBoxStyle.listStyle = listStyle;
			(styles.dialogTitleLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.large;
			(styles.dialogTextLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.medium;
			(styles.button = AssetHolder.INSTANCE.skins.skin.get("default", TextButton.TextButtonStyle.class)).font = AssetHolder.INSTANCE.fonts.large;
			(styles.meterLabel = new Label.LabelStyle()).font = AssetHolder.INSTANCE.fonts.mono;
			AssetHolder.INSTANCE.labelStyles = styles;

			// The game screen starts with empty meter texts, no message showing and its animation
			// clock at zero.
			GameScreen gameScreen = new GameScreen();
			gameScreen.game = this.game;
			gameScreen.animationTime = 0.0f;
			new ArrayList<>();
			gameScreen.creditText = "";
			gameScreen.betText = "";
			gameScreen.winText = "";
			gameScreen.messageShown = false;

			// The engine starts idle, with no draw running, a draw count of zero and a tick
			// interval of 0.2 seconds.
			GameEngine engine = new GameEngine();
			engine.drawIndex = 0;
			engine.drawCount = 0;
			engine.lastDrawTime = 0L;
			engine.drawing = false;
			engine.timer = 0.0f;
			engine.tickInterval = 0.2f;
			engine.game = this.game;

			// 80 spots, numbered row by row in a 10 x 8 grid
			PickBoard board = new PickBoard();
			board.spots = new Spot[80];
			// The loops walk column by column, but the index is row-major. For example, column 3
			// and row 2 give index 23 and spot number 24, so numbers run 1 to 10 along the first
			// row.
			for (int column = 0; column < 10; column++)
			{
				for (int row = 0; row < 8; row++)
				{
					int index = row * 10 + column;
					Spot spot = new Spot();
					spot.number = index + 1;
					spot.marked = false;
					spot.hit = false;
					spot.bounds = new Rectangle();
					spot.scale = 0.0f;
					spot.alpha = 0.0f;
					board.spots[index] = spot;
				}
			}
			engine.board = board;

			// pays per spots marked (row) and spots hit (column)
			PayTable payTable = new PayTable();
			// Every row is zeroed, and only cells whose column is not above their row get a value.
			// For example, pays[4][4] is 810 while pays[4][5] stays 0.
			long[][] pays = new long[10][10];
			payTable.pays = pays;
			for (int row = 0; row < 10; row++)
			{
				Arrays.fill(pays[row], 0L);
			}
			pays[0][0] = 3L;
			pays[1][1] = 14L;
			pays[2][1] = 2L;
			pays[2][2] = 42L;
			pays[3][1] = 2L;
			pays[3][2] = 5L;
			pays[3][3] = 91L;
			pays[4][2] = 3L;
			pays[4][3] = 12L;
			pays[4][4] = 810L;
			pays[5][2] = 3L;
			pays[5][3] = 4L;
			pays[5][4] = 70L;
			pays[5][5] = 1600L;
			pays[6][2] = 1L;
			pays[6][3] = 2L;
			pays[6][4] = 21L;
			pays[6][5] = 400L;
			pays[6][6] = 7000L;
			pays[7][3] = 2L;
			pays[7][4] = 12L;
			pays[7][5] = 98L;
			pays[7][6] = 1652L;
			pays[7][7] = 10000L;
			pays[8][3] = 1L;
			pays[8][4] = 6L;
			pays[8][5] = 44L;
			pays[8][6] = 335L;
			pays[8][7] = 4700L;
			pays[8][8] = 25000L;
			pays[9][4] = 5L;
			pays[9][5] = 24L;
			pays[9][6] = 142L;
			pays[9][7] = 1000L;
			pays[9][8] = 4500L;
			pays[9][9] = 50000L;
			engine.payTable = payTable;
			engine.winAmount = 0;
			// There are eleven stats slots, for spot counts 0 through 10. They sit in a static
			// array on the engine, not on this engine instance.
			for (int spotCount = 0; spotCount <= 10; spotCount++)
			{
				GameEngine.hitStats[spotCount] = new HitStats();
			}
			// Eighty balls are numbered 1 to 80. number is raised before it is used, so the first
			// ball is 1 and the loop ends once number reaches 80. Each ball starts idle and
			// undrawn, with its start position a copy of its zero position.
			engine.balls = new com.badlogic.gdx.utils.Array<>();
			int number = 0;
			while (number < 80.0f)
			{
				number++;
				Ball ball = new Ball();
				ball.layout = new GlyphLayout();
				ball.number = number;
				ball.position = new Vector2();
				ball.startPosition = new Vector2(ball.position);
				ball.setState(Ball.State.IDLE);
				ball.drawn = false;
				engine.balls.add(ball);
			}
			// The engine is ready for the first round, is not autoplaying and has no message.
			engine.phase = GameEngine.Phase.READY;
			engine.autoPlaying = false;
			engine.message = "";
			gameScreen.engine = engine;

			// Each text setting is read under its key with the encoded default as the fallback,
			// then decoded with the plain default as a second fallback. The booleans and the ad
			// count are parsed from the decoded text. This must happen before the theme is applied
			// below.
			SettingsStore.game = this.game;
			String defaultSpeed = SettingsStore.defaultSpeed;
			String encodedSpeed = SettingsStore.encode(defaultSpeed);
			SettingsStore.speed = SettingsStore.decode(SettingsStore.prefs.getString("strSpeed", encodedSpeed), defaultSpeed);
			String defaultTheme = SettingsStore.defaultTheme;
			String encodedTheme = SettingsStore.encode(defaultTheme);
			SettingsStore.theme = SettingsStore.decode(SettingsStore.prefs.getString("strTheme", encodedTheme), defaultTheme);
			String encodedSound = SettingsStore.encode(Boolean.toString(true));
			SettingsStore.soundEnabled = Boolean.parseBoolean(SettingsStore.decode(SettingsStore.prefs.getString("soundEnabled", encodedSound), Boolean.toString(true)));
			String encodedGames = SettingsStore.encode("10");
			SettingsStore.numGamesAutoplay = SettingsStore.decode(SettingsStore.prefs.getString("strNumGamesAutoplay", encodedGames), "10");
			String defaultStop = SettingsStore.defaultStopIfAutoplay;
			String encodedStop = SettingsStore.encode(defaultStop);
			SettingsStore.stopIfAutoplay = SettingsStore.decode(SettingsStore.prefs.getString("strStopIfAutoplay", encodedStop), defaultStop);
			String encodedQuickPick = SettingsStore.encode(Boolean.toString(false));
			SettingsStore.autoQuickPick = Boolean.parseBoolean(SettingsStore.decode(SettingsStore.prefs.getString("bAutoQuickPick", encodedQuickPick), Boolean.toString(false)));
			// Credit, bet and denomination are stored as longs. When no value is stored, they
			// start at 1000, 5 and 1.
			SettingsStore.creditCents = SettingsStore.readLong("creditCents", 1000L);
			SettingsStore.bet = SettingsStore.readLong("bet", 5L);
			SettingsStore.denom = SettingsStore.readLong("denom", 1L);
			// One builder is cleared and reused for every key. For spot count 3 and 2 hits it
			// builds "hitCount3x2" and "hitWin3x2", and each spot count also gets a key like
			// "totalBet3". Missing keys read as 0.
			StringBuilder builder = new StringBuilder();
			for (int spotCount = 0; spotCount <= 10; spotCount++)
			{
				for (int hits = 0; hits <= 10; hits++)
				{
					builder.delete(0, builder.length());
					builder.append("hitCount");
					builder.append(Integer.toString(spotCount));
					builder.append("x");
					builder.append(Integer.toString(hits));
					GameEngine.hitStats[spotCount].hitCounts[hits] = SettingsStore.readLong(builder.toString(), 0L);
					builder.delete(0, builder.length());
					builder.append("hitWin");
					builder.append(Integer.toString(spotCount));
					builder.append("x");
					builder.append(Integer.toString(hits));
					GameEngine.hitStats[spotCount].hitWins[hits] = SettingsStore.readLong(builder.toString(), 0L);
				}
				builder.delete(0, builder.length());
				builder.append("totalBet");
				builder.append(Integer.toString(spotCount));
				GameEngine.hitStats[spotCount].totalBet = SettingsStore.readLong(builder.toString(), 0L);
			}
			SettingsStore.lastFreeCreditTimeMillis = SettingsStore.readLong("lastFreeCreditTimeMillis", 0L);
			String encodedAdCount = SettingsStore.encode(Integer.toString(0));
			SettingsStore.showAdCount = Integer.parseInt(SettingsStore.decode(SettingsStore.prefs.getString("curShowAdCount", encodedAdCount), Integer.toString(0)));

			// This resets the controller's touch state before the game screen starts taking input.
			this.game.touching = false;
			this.game.touchArea = new Rectangle();
			ThemeManager themeManager = new ThemeManager();
			// The theme display names are the translated labels from the loaded bundle. They are
			// set before applyTheme receives the theme setting read above.
			ThemeManager.ThemeNames.classic = AssetHolder.INSTANCE.bundle.get("classic");
			ThemeManager.ThemeNames.choco = AssetHolder.INSTANCE.bundle.get("choco");
			ThemeManager.ThemeNames.neon = AssetHolder.INSTANCE.bundle.get("neon");
			ThemeManager.ThemeNames.tango = AssetHolder.INSTANCE.bundle.get("tango");
			ThemeManager.ThemeNames.twilight = AssetHolder.INSTANCE.bundle.get("twilight");
			ThemeManager.ThemeNames.zen = AssetHolder.INSTANCE.bundle.get("zen");
			this.game.themeManager = themeManager;
			themeManager.applyTheme(SettingsStore.theme);

			// The rest of this frame still runs after the switch, drawing the card and bar one
			// more time.
			this.game.setScreen(gameScreen);
		}

		// progress moves a tenth of the remaining gap each frame. Heading from 0 toward 1, it
		// reads 0.1, then 0.19, then 0.271, so the bar trails the real loading and eases in.
		this.progress = Interpolation.linear.apply(this.progress, AssetHolder.INSTANCE.assetManager.getProgress(), 0.1f);

		this.batch.setProjectionMatrix(this.camera.combined);

		this.batch.begin();
		// Each line is laid out centred within its bounds width. Drawing at y plus height puts the
		// text's top at the top of its bounds, because BitmapFont draws downward from the given y.
		this.layout.setText(this.font, this.titleText, ThemeManager.Palette.white,
				this.titleBounds.width, Align.center, false);
		this.font.draw(this.batch, this.layout,
				this.titleBounds.x, this.titleBounds.y + this.titleBounds.height);
		this.layout.setText(this.font, this.versionText, ThemeManager.Palette.white,
				this.versionBounds.width, Align.center, false);
		this.font.draw(this.batch, this.layout,
				this.versionBounds.x, this.versionBounds.y + this.versionBounds.height);
		this.layout.setText(this.font, this.byText, ThemeManager.Palette.white,
				this.byBounds.width, Align.center, false);
		this.font.draw(this.batch, this.layout,
				this.byBounds.x, this.byBounds.y + this.byBounds.height);
		this.layout.setText(this.font, this.copyrightText, ThemeManager.Palette.white,
				this.copyrightBounds.width, Align.center, false);
		this.font.draw(this.batch, this.layout,
				this.copyrightBounds.x, this.copyrightBounds.y + this.copyrightBounds.height);
		this.batch.end();

		this.shapeRenderer.setProjectionMatrix(this.camera.combined);
		this.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		this.shapeRenderer.setColor(this.backgroundColor);
		this.shapeRenderer.rect(0, this.copyrightBounds.y - 100, this.progress * 1280.0f, 20.0f);
		this.shapeRenderer.end();
	}

	@Override
	public final void show()
	{
		// Centring the camera at 640, 360 puts the origin of the 1280 x 720 virtual area at the
		// bottom-left corner.
		this.camera = new OrthographicCamera();
		this.camera.position.set(640.0f, 360.0f, 0.0f);

		this.viewport = new StretchViewport(1280.0f, 720.0f, this.camera);

		this.batch = new SpriteBatch();

		this.shapeRenderer = new ShapeRenderer();

		this.layout = new GlyphLayout();
		// This font comes from a prebuilt file, because the generated fonts do not exist until
		// loading ends.
		this.font = new BitmapFont(Gdx.files.internal("skins/roboto.fnt"),
				Gdx.files.internal("skins/roboto.png"),
				false);
		this.font.setColor(ThemeManager.Palette.white);

		this.progress = 0.0f;

		// The bundle is read straight from its files for the title card, because the manager has
		// not loaded its own copy yet.
		I18NBundle bundle =
				I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
		this.titleText.delete(0, this.titleText.length);
		this.titleText.append(bundle.get("app_name"));
		this.layout = new GlyphLayout(this.font, this.titleText);
		// Setting x to 640 minus half the text width centres each line. The rows sit 60 units
		// apart, from 576 down to 396.
		this.titleBounds.set(640.0f - this.layout.width / 2.0f, 576,
				layout.width, layout.height);
		int length = this.titleText.length;
		this.versionText.delete(0, length);
		this.versionText.append(bundle.get("version"));
		this.versionText.append(' ');
		this.versionText.append("1.4.1");
		this.layout = new GlyphLayout(this.font, this.versionText);
		this.versionBounds.set(640.0f - this.layout.width / 2.0f, 516,
				this.layout.width, this.layout.height);
		length = this.titleText.length;
		this.byText.delete(0, length);
		this.byText.append(bundle.get("by"));
		this.layout = new GlyphLayout(this.font, this.byText);
		this.byBounds.set(640.0f - this.layout.width / 2.0f, 456,
				this.layout.width, this.layout.height);
		length = this.titleText.length;
		this.copyrightText.delete(0, length);
		this.copyrightText.append(bundle.get("copyright"));
		this.layout = new GlyphLayout(this.font, this.copyrightText);
		this.copyrightBounds.set(640.0f - this.layout.width / 2.0f, 396,
				this.layout.width, this.layout.height);

		// MathUtils.random(0, 3) includes both ends, giving four tints: one bright channel among
		// red, green or blue with the other two mid-range, or all three bright. Alpha always stays
		// between 0.75 and 1.
		switch (MathUtils.random(0, 3))
		{
			case 0:
			{
				this.backgroundColor = new Color(MathUtils.random(0.75f, 1.0f),
						MathUtils.random(0.25f, 0.75f),
						MathUtils.random(0.25f, 0.75f),
						MathUtils.random(0.75f, 1.0f));
				break;
			}
			case 1:
			{
				this.backgroundColor = new Color(MathUtils.random(0.25f, 0.75f),
						MathUtils.random(0.75f, 1.0f),
						MathUtils.random(0.25f, 0.75f),
						MathUtils.random(0.75f, 1.0f));
				break;
			}
			case 2:
			{
				this.backgroundColor = new Color(MathUtils.random(0.25f, 0.75f),
						MathUtils.random(0.25f, 0.75f),
						MathUtils.random(0.75f, 1.0f),
						MathUtils.random(0.75f, 1.0f));
				break;
			}
			case 3:
			default:
			{
				this.backgroundColor = new Color(MathUtils.random(0.75f, 1.0f),
						MathUtils.random(0.75f, 1.0f),
						MathUtils.random(0.75f, 1.0f),
						MathUtils.random(0.75f, 1.0f));
				break;
			}
		}

		// A new manager replaces any earlier one in the holder, and the holder itself receives its
		// load errors. The loads are only queued here; the update calls in render do the work.
		AssetHolder.INSTANCE.assetManager = new AssetManager();
		AssetHolder.INSTANCE.assetManager.setErrorListener(AssetHolder.INSTANCE);
		AssetHolder.INSTANCE.assetManager.load("img/ball.png", Texture.class);
		AssetHolder.INSTANCE.assetManager.load("snd/ball_drop.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/ball_hit.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/click.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/coins.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/mark_spot.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/stop.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/win.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/win_big.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/win_huge.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("snd/win_mega.ogg", Sound.class);
		AssetHolder.INSTANCE.assetManager.load("i18n/strings", I18NBundle.class);
	}

	@Override
	public final void resize(int width, int height)
	{
		// The stretch is recomputed so the 1280 x 720 area fills the new window size.
		this.viewport.update(width, height);
	}

	@Override
	public final void hide()
	{
	}

	@Override
	public final void resume()
	{
	}

	@Override
	public final void dispose()
	{
		// Only the batch, renderer and title font made in show are freed here. The assets loaded
		// for the game stay in the holder's manager.
		this.batch.dispose();
		this.shapeRenderer.dispose();
		this.font.dispose();
	}

	@Override
	public final void pause()
	{
	}
}
