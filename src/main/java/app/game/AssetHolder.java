/*
 * Holds the game's shared assets in one eagerly created singleton: an AssetManager, an I18NBundle,
 * and grouped fonts, label styles, skins and sounds. Nothing in this class assigns the top-level
 * fields, so each stays null until other code sets it, and the inner groups are non-static inner
 * classes that need an AssetHolder instance to be created. SoundSet pulls its sounds from the
 * AssetManager and can only be built after those files finish loading, while SkinSet reads its
 * files directly. dispose releases skins, fonts and the AssetManager, and error logs each asset
 * that fails to load.
 */
package app.game;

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
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.I18NBundle;

public final class AssetHolder implements Disposable, AssetErrorListener {
    public static final AssetHolder INSTANCE = new AssetHolder();
    public AssetManager assetManager;
    public I18NBundle bundle;
    public FontSet fonts;
    public LabelStyleSet labelStyles;
    public SkinSet skins;
    public SoundSet sounds;

    public final class SkinSet {

        public final Skin holoDarkSkin;

        public final Skin kmSkin;

        public SkinSet() {
            // Each Skin is built from its JSON file and a TextureAtlas loaded on the spot, so
            // constructing a SkinSet reads files and creates textures, which needs a live GL
            // context.
            this.holoDarkSkin = new Skin(Gdx.files.internal("skins/holo-dark.json"), new TextureAtlas("skins/holo-dark.atlas"));
            this.kmSkin = new Skin(Gdx.files.internal("skins/kmskin.json"), new TextureAtlas("skins/kmskin.atlas"));
        }
    }

    public final class FontSet {

        public BitmapFont titleFont;

        public BitmapFont largeFont;

        public BitmapFont mediumFont;

        public BitmapFont smallFont;

        public BitmapFont tinyFont;

        public BitmapFont numberFont;

        public BitmapFont outlineFont;

        /**
         * Builds parameters for one font: characters limits the generated glyphs, size is in
         * pixels, and linear min and mag filtering smooths scaled text. A borderWidth at or below
         * 1e-06 leaves the border off and ignores borderColor, while 1.5f gives a 1.5 pixel border
         * in that color. The generator is not disposed here, so one generator can serve several
         * calls.
         */
        public static BitmapFont createFont(FreeTypeFontGenerator fontGenerator, int size, String characters, float borderWidth, Color borderColor) {
            FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            freeTypeFontParameter.characters = characters;
            freeTypeFontParameter.size = size;
            freeTypeFontParameter.minFilter = Texture.TextureFilter.Linear;
            freeTypeFontParameter.magFilter = Texture.TextureFilter.Linear;
            // Only add a border when its width is non-negligible
            if (borderWidth > 1e-06) {
                freeTypeFontParameter.borderColor = borderColor;
                freeTypeFontParameter.borderWidth = borderWidth;
            }
            // Each call returns a new BitmapFont; the ones stored in FontSet are released in
            // dispose.
            return fontGenerator.generateFont(freeTypeFontParameter);
        }
    }

    /**
     * Plain holder of label, text button and select box styles with no constructor logic; dispose
     * leaves these styles alone.
     */
    public final class LabelStyleSet {

        public Label.LabelStyle titleStyle;

        public Label.LabelStyle creditStyle;

        public Label.LabelStyle betStyle;

        public Label.LabelStyle denomStyle;

        public Label.LabelStyle winStyle;

        public Label.LabelStyle paidStyle;

        public Label.LabelStyle spotsStyle;

        public Label.LabelStyle hitsStyle;

        public Label.LabelStyle messageStyle;

        public Label.LabelStyle infoStyle;

        public Label.LabelStyle numberStyle;

        public TextButton.TextButtonStyle playButtonStyle;

        public TextButton.TextButtonStyle quickPickButtonStyle;

        public TextButton.TextButtonStyle clearButtonStyle;

        public TextButton.TextButtonStyle menuButtonStyle;

        public SelectBox.SelectBoxStyle selectBoxStyle;

        public Label.LabelStyle statsHeaderStyle;

        public Label.LabelStyle statsStyle;

        public Label.LabelStyle dialogStyle;

        public TextButton.TextButtonStyle dialogButtonStyle;
    }

    public final class SoundSet {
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

        public SoundSet(AssetManager assetManager) {
            // AssetManager.get throws GdxRuntimeException if a path has not finished loading, so
            // all ten sounds must be queued and loaded before this runs; the manager keeps
            // ownership and frees them in its own dispose.
            this.click = assetManager.get("snd/click.ogg", Sound.class);
            this.markSpot = assetManager.get("snd/mark_spot.ogg", Sound.class);
            this.ballDrop = assetManager.get("snd/ball_drop.ogg", Sound.class);
            this.ballHit = assetManager.get("snd/ball_hit.ogg", Sound.class);
            this.stop = assetManager.get("snd/stop.ogg", Sound.class);
            this.coins = assetManager.get("snd/coins.ogg", Sound.class);
            this.win = assetManager.get("snd/win.ogg", Sound.class);
            this.winBig = assetManager.get("snd/win_big.ogg", Sound.class);
            this.winHuge = assetManager.get("snd/win_huge.ogg", Sound.class);
            this.winMega = assetManager.get("snd/win_mega.ogg", Sound.class);
        }
    }

    @Override
    public final void dispose() {
        // Skins go first, then fonts, then the AssetManager; a null group is skipped, so dispose
        // still runs if loading stopped before the skins or fonts were built.
        SkinSet skinSet = this.skins;
        if (skinSet != null) {
            skinSet.holoDarkSkin.dispose();
            skinSet.kmSkin.dispose();
        }
        FontSet fontSet = this.fonts;
        if (fontSet != null) {
            // A GdxRuntimeException from one font is logged at debug level and skips the fonts
            // after it in this block, but the AssetManager below is still disposed.
            try {
                fontSet.titleFont.dispose();
                fontSet.largeFont.dispose();
                fontSet.mediumFont.dispose();
                fontSet.smallFont.dispose();
                fontSet.numberFont.dispose();
                fontSet.tinyFont.dispose();
                fontSet.outlineFont.dispose();
            } catch (GdxRuntimeException e) {
                Gdx.app.debug("b", "dispose", e);
            }
        }
        if (this.assetManager != null) {
            this.assetManager.dispose();
        }
    }

    @Override
    public final void error(AssetDescriptor descriptor, Throwable throwable) {
        // Logs the failed file name and its cause under tag b instead of rethrowing.
        Gdx.app.error("b", "Couldn't load asset '" + descriptor.fileName + "'", (Exception) throwable);
    }
}
