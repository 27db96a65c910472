/*
 * Loads and holds the game's texture, sounds, localized strings, skins, fonts and UI styles,
 * exposed through the single instance i. Setup runs in three steps: init queues files on the
 * AssetManager, loadStrings takes the string bundle once loading has finished, and initObjects
 * builds the inner holder objects, which either read finished assets from the manager or build
 * skins and fonts directly from internal files. The texture, sounds and bundle belong to the
 * manager, while skins and fonts are created outside it and released separately in dispose. The
 * class also logs failed loads as the manager's error listener.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.I18NBundle;

public class Assets implements Disposable, AssetErrorListener {
    // Static constants
    public static final String TAG = Assets.class.getSimpleName();

    // Singleton pattern
    public static Assets i = new Assets();

    // Members
    public AssetManager manager;

    // Resources
    public AssetTextures textures;
    public AssetSounds sounds;
    public AssetSkins skins;
    public AssetFonts fonts;
    public AssetStyles styles;

    // Strings
    public I18NBundle s;

    //------------------------------------------------------------------------------------------
    private Assets() {
    }

    //------------------------------------------------------------------------------------------
    public void init(AssetManager _manager) {
        // Loading here is only queued; every later manager.get needs the manager to have finished
        // its queue, and the manager is disposed in dispose().
        manager = _manager;
        // Registered before queuing so a failure of any load below reaches error().
        manager.setErrorListener(this);

        manager.load("img/ball.png", Texture.class);

        manager.load("snd/ball_drop.ogg", Sound.class);
        manager.load("snd/ball_hit.ogg", Sound.class);
        manager.load("snd/click.ogg", Sound.class);
        manager.load("snd/coins.ogg", Sound.class);
        manager.load("snd/mark_spot.ogg", Sound.class);
        manager.load("snd/stop.ogg", Sound.class);
        manager.load("snd/win.ogg", Sound.class);
        manager.load("snd/win_big.ogg", Sound.class);
        manager.load("snd/win_huge.ogg", Sound.class);
        manager.load("snd/win_mega.ogg", Sound.class);

        // Queued with the other assets; loadStrings reads it once loading finishes.
        manager.load("i18n/strings", I18NBundle.class);
    }

    //------------------------------------------------------------------------------------------
    public void loadStrings() {
        // Must run before AppPref is first used, because AppPref's defaults read from s during its
        // class initialization.
        s = manager.get("i18n/strings", I18NBundle.class);
    }

    //------------------------------------------------------------------------------------------
    public void initObjects() {
        // Order matters: AssetStyles reads fonts and i.skins in its constructor, so both must be
        // assigned before it is created.
        textures = new AssetTextures(manager);
        sounds = new AssetSounds(manager);
        skins = new AssetSkins(manager);
        fonts = new AssetFonts(manager);
        styles = new AssetStyles(manager);
    }

    //------------------------------------------------------------------------------------------
    @Override
    public void dispose() {
        // The null checks allow dispose before init or initObjects ran; skins and fonts are
        // released here because the manager does not own them, then manager.dispose releases the
        // texture, sounds and bundle it loaded.
        if (skins != null) skins.dispose();
        if (fonts != null) fonts.dispose();
        if (manager != null) manager.dispose();
    }

    //------------------------------------------------------------------------------------------
    @SuppressWarnings("rawtypes")
    @Override
    public void error(AssetDescriptor desc, Throwable throwable) {
        // Only logs the failure and does not throw.
        Gdx.app.error(TAG, "Couldn't load asset '" + desc.fileName + "'", (Exception) throwable);
    }

    //==========================================================================================
    public class AssetTextures {
        public final Texture ball;

        public AssetTextures(AssetManager manager) {
            // AssetManager.get throws if the file has not finished loading, so this needs the
            // queue from init to be complete.
            ball = manager.get("img/ball.png", Texture.class);
        }
    }

    //==========================================================================================
    public class AssetSounds {
        public final Sound ballDrop;
        public final Sound ballHit;
        public final Sound click;
        public final Sound coins;
        public final Sound markSpot;
        public final Sound stop;
        public final Sound win;
        public final Sound winBig;
        public final Sound winHuge;
        public final Sound winMega;

        public AssetSounds(AssetManager manager) {
            // Each path must match one queued in init exactly, or get throws.
            ballDrop = manager.get("snd/ball_drop.ogg", Sound.class);
            ballHit = manager.get("snd/ball_hit.ogg", Sound.class);
            click = manager.get("snd/click.ogg", Sound.class);
            coins = manager.get("snd/coins.ogg", Sound.class);
            markSpot = manager.get("snd/mark_spot.ogg", Sound.class);
            stop = manager.get("snd/stop.ogg", Sound.class);
            win = manager.get("snd/win.ogg", Sound.class);
            winBig = manager.get("snd/win_big.ogg", Sound.class);
            winHuge = manager.get("snd/win_huge.ogg", Sound.class);
            winMega = manager.get("snd/win_mega.ogg", Sound.class);
        }
    }

    //==========================================================================================
    public class AssetSkins {
        /**
         * These files are read directly from internal storage, not through the manager.
         */
        public static final String DEFAULT_SKIN_ATLAS = "skins/holo-dark.atlas";
        public static final String DEFAULT_SKIN = "skins/holo-dark.json";
        public static final String GAME_SKIN_ATLAS = "skins/kmskin.atlas";
        public static final String GAME_SKIN = "skins/kmskin.json";

        public final Skin defaultSkin;
        public final Skin gameSkin;

        //------------------------------------------------------------------------------------------
        public AssetSkins(AssetManager manager) {
            // The atlas is handed to the skin, which disposes it along with its other resources
            // when AssetSkins.dispose runs.
            defaultSkin = new Skin(Gdx.files.internal(DEFAULT_SKIN), new TextureAtlas(DEFAULT_SKIN_ATLAS));
            gameSkin = new Skin(Gdx.files.internal(GAME_SKIN), new TextureAtlas(GAME_SKIN_ATLAS));
        }

        //------------------------------------------------------------------------------------------
        public void dispose() {
            defaultSkin.dispose();
            gameSkin.dispose();
        }
    }

    //==========================================================================================
    public class AssetFonts {
        /**
         * Each font contains only the glyphs of the set passed to createFont, so text with a
         * character outside that set cannot be drawn by that font.
         */
        public static final String CHARS_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ";
        public static final String CHARS_NUMBERS = "1234567890.+-*/=";
        public static final String CHARS_CHECKMARK = "✓";
        public static final String CHARS_CIRCLE = "●";
        public static final String CHARS_CENT = "¢";
        public static final String CHARS_COPYRIGHT = "©";
        public static final String CHARS_INFINITY = "∞";

        public static final String CHARS_MISC = CHARS_CHECKMARK +
                CHARS_CIRCLE +
                CHARS_CENT +
                CHARS_COPYRIGHT +
                CHARS_INFINITY;

        public static final String CHARS_SPECIAL = CHARS_CHECKMARK +
                CHARS_CIRCLE +
                CHARS_CENT +
                CHARS_COPYRIGHT +
                CHARS_INFINITY +
                "!@#$%^&()_{}[]:;<>,?~`\\";

        /**
         * Includes every set above, so small, medium, big and stats can draw letters, digits, the
         * symbols and the punctuation list.
         */
        public static final String CHARS_DEFAULT = CHARS_LETTERS +
                CHARS_NUMBERS +
                CHARS_CHECKMARK +
                CHARS_CIRCLE +
                CHARS_CENT +
                CHARS_COPYRIGHT +
                CHARS_INFINITY +
                CHARS_SPECIAL;

        /**
         * The board font holds only digits, the arithmetic signs and the two marker symbols.
         */
        public static final String CHARS_BOARD = CHARS_CHECKMARK +
                CHARS_CIRCLE +
                CHARS_NUMBERS;

        public static final String FONT_ROBY = "fonts/roby.ttf";
        public static final String FONT_ROBYMONO = "fonts/robymonobold.ttf";

        public BitmapFont small;
        public BitmapFont medium;
        public BitmapFont big;
        public BitmapFont board;
        public BitmapFont checkMark;
        public BitmapFont circle;
        public BitmapFont stats;

        //------------------------------------------------------------------------------------------
        public AssetFonts(AssetManager manager) {
            // One generator produces six fonts from the same face and is disposed right after,
            // since generated BitmapFonts no longer need it.
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(FONT_ROBY));
            small = createFont(generator, 12, CHARS_DEFAULT);
            medium = createFont(generator, 14, CHARS_DEFAULT);
            big = createFont(generator, 16, CHARS_DEFAULT);
            // Board, checkmark and circle fonts use the four-argument overload, which adds a black
            // border of width 1.
            board = createFont(generator, 18, CHARS_BOARD, 1);
            checkMark = createFont(generator, 32, CHARS_CHECKMARK, 1);
            circle = createFont(generator, 36, CHARS_CIRCLE, 1);
            generator.dispose();

            FreeTypeFontGenerator monoGenerator = new FreeTypeFontGenerator(Gdx.files.internal(FONT_ROBYMONO));
            // Stats text comes from a second face, generated with the default set and no border.
            stats = createFont(monoGenerator, 22, CHARS_DEFAULT);
            monoGenerator.dispose();
        }

        //------------------------------------------------------------------------------------------
        public BitmapFont createFont(FreeTypeFontGenerator generator, int size, String chars) {
            // A width of 0 means the full overload sets no border.
            return createFont(generator, size, chars, 0.0f, Color.BLACK);
        }

        //------------------------------------------------------------------------------------------
        public BitmapFont createFont(FreeTypeFontGenerator generator, int size, String chars, float borderWidth) {
            return createFont(generator, size, chars, borderWidth, Color.BLACK);
        }

        //------------------------------------------------------------------------------------------
        public BitmapFont createFont(FreeTypeFontGenerator generator, int size, String chars, float borderWidth, Color borderColor) {
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.characters = chars;
            parameter.size = size;
            // Linear filtering in both directions smooths glyphs when they are drawn scaled.
            parameter.minFilter = Texture.TextureFilter.Linear;
            parameter.magFilter = Texture.TextureFilter.Linear;

            // The float is compared against a tiny threshold, so widths at or below 1e-6,
            // negatives included, leave the generator's border defaults; e.g. a width of 1 passes
            // and sets a 1-pixel border in borderColor.
            if (borderWidth > 1e-6) {
                parameter.borderColor = borderColor;
                parameter.borderWidth = borderWidth;
            }

            return generator.generateFont(parameter);
        }

        //------------------------------------------------------------------------------------------
        public void dispose() {
            // A GdxRuntimeException from a font dispose is logged at debug level and not rethrown,
            // so the outer dispose still goes on to the manager.
            try {
                small.dispose();
                medium.dispose();
                big.dispose();
                board.dispose();
                checkMark.dispose();
                circle.dispose();
                stats.dispose();
            } catch (GdxRuntimeException e) {
                Gdx.app.debug(TAG, "dispose", e);
            }
        }
    }

    //==========================================================================================
    public class AssetStyles {
        public Label.LabelStyle labelBoard;
        public Label.LabelStyle labelBoardMarked;
        public Label.LabelStyle labelBoardHit;
        public Label.LabelStyle labelBoardMarkedHit;
        public Label.LabelStyle labelPaytableTitle;
        public Label.LabelStyle labelPaytable;
        public Label.LabelStyle labelPaytableHit;
        public Label.LabelStyle labelBall;
        public Label.LabelStyle labelInfoTop;
        public Label.LabelStyle labelInfoMiddle;
        public Label.LabelStyle labelInfoMiddleMessage;
        public TextButton.TextButtonStyle buttonNormalMedium = new TextButton.TextButtonStyle();
        public TextButton.TextButtonStyle buttonNormalBig = new TextButton.TextButtonStyle();
        public TextButton.TextButtonStyle buttonBigMedium = new TextButton.TextButtonStyle();
        public TextButton.TextButtonStyle buttonBigBig = new TextButton.TextButtonStyle();
        public List.ListStyle listStyle;
        public SelectBox.SelectBoxStyle sbStyle;
        public Label.LabelStyle dialogTitleStyle;
        public Label.LabelStyle dialogLabelStyle;
        public TextButton.TextButtonStyle dialogButtonStyle;
        public Label.LabelStyle dialogStatsStyle;

        //------------------------------------------------------------------------------------------
        public AssetStyles(AssetManager manager) {
            // fonts is the enclosing Assets' field, so initObjects must have created AssetFonts
            // first; these label styles receive only a font.
            labelBoard = new Label.LabelStyle();
            labelBoard.font = fonts.small;

            labelBoardMarked = new Label.LabelStyle();
            labelBoardMarked.font = fonts.small;

            labelBoardHit = new Label.LabelStyle();
            labelBoardHit.font = fonts.small;

            labelBoardMarkedHit = new Label.LabelStyle();
            labelBoardMarkedHit.font = fonts.small;

            labelPaytableTitle = new Label.LabelStyle();
            labelPaytableTitle.font = fonts.medium;

            labelPaytable = new Label.LabelStyle();
            labelPaytable.font = fonts.medium;

            labelPaytableHit = new Label.LabelStyle();
            labelPaytableHit.font = fonts.medium;

            labelBall = new Label.LabelStyle();
            labelBall.font = fonts.small;

            labelInfoTop = new Label.LabelStyle();
            labelInfoTop.font = fonts.big;

            labelInfoMiddle = new Label.LabelStyle();
            labelInfoMiddle.font = fonts.small;

            labelInfoMiddleMessage = new Label.LabelStyle();
            labelInfoMiddleMessage.font = fonts.small;

            // Skin.get returns the style object stored in the skin, not a copy, so setting its
            // font changes that style for anything else that takes "default" from defaultSkin.
            listStyle = i.skins.defaultSkin.get("default", List.ListStyle.class);
            listStyle.font = fonts.medium;

            sbStyle = i.skins.defaultSkin.get("default", SelectBox.SelectBoxStyle.class);
            sbStyle.font = fonts.medium;
            // The select box drop-down reuses the list style, so both show the medium font.
            sbStyle.listStyle = listStyle;

            dialogTitleStyle = new Label.LabelStyle();
            dialogTitleStyle.font = fonts.big;

            dialogLabelStyle = new Label.LabelStyle();
            dialogLabelStyle.font = fonts.medium;

            // Also the skin's shared instance, so every default TextButton style taken from
            // defaultSkin now uses the big font.
            dialogButtonStyle = i.skins.defaultSkin.get("default", TextButton.TextButtonStyle.class);
            dialogButtonStyle.font = fonts.big;

            dialogStatsStyle = new Label.LabelStyle();
            dialogStatsStyle.font = fonts.stats;
        }
    }
}
