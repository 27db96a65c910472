/*
 * Keeps one set of named UI colors and pushes them into the shared label and button styles held by
 * AssetHolder.INSTANCE. setTheme turns a theme name into a preset index and assigns every color
 * field from Palette constants. It then calls applyFontColors and applyButtonStyles, which copy
 * those fields into the styles, and swaps the button drawables to the preset's skin entries. The
 * chosen name is written to SettingsStore.theme. Fields must be assigned before the two apply
 * methods run, because those methods copy whatever references the fields hold at that moment.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds color values for UI styling and applies theme presets.
 */
public final class ThemeManager {

    /**
     * Every color field below is null until applyDefaultTheme or setTheme runs. Each holds a
     * reference to a Palette constant rather than a copy, so changing r, g, b or a through a
     * field, or through a style that received it, changes that Palette entry for every theme that
     * uses it.
     */
    public Color linkColor;
    public Color textColor;
    public Color hoverColor;
    public Color borderColor;
    public Color disabledColor;
    public Color highlightColor;

    /**
     * These six reach labelStyle6 through labelStyle11 in applyFontColors; a new value shows up in
     * the UI only after applyFontColors is called again.
     */
    public Color dividerColor;
    public Color tooltipColor;
    public Color scrollColor;
    public Color labelColor;
    public Color shadowColor;
    public Color trackColor;

    /**
     * Copied into labelStyle5 as its font color.
     */
    public Color focusColor;

    /**
     * Of these four, only pressedColor is written into a style (labelStyle3); this class writes
     * the other three into no style.
     */
    public Color accentColor;
    public Color pressedColor;
    public Color checkedColor;
    public Color selectedColor;

    public Color iconColor;

    /**
     * backgroundColor is the font color of buttonStyle1 and buttonStyle2 in applyButtonStyles;
     * primary, secondary and tint are written into no style by this class.
     */
    public Color primaryColor;
    public Color secondaryColor;
    public Color tintColor;
    public Color backgroundColor;

    /**
     * panelColor is the font color of buttonStyle3 and buttonStyle4; outlineColor is written into
     * no style here.
     */
    public Color panelColor;
    public Color outlineColor;

    /**
     * Classic preset, also run by setTheme for selection 0 and for any unmatched name. Calling it
     * directly restyles the UI but, unlike setTheme, leaves SettingsStore.theme unchanged.
     */
    public final void applyDefaultTheme() {
        primaryColor = Palette.black;
        secondaryColor = Palette.blue;
        accentColor = Palette.yellow;
        borderColor = Palette.yellow;
        highlightColor = Palette.white;
        textColor = Palette.blue;
        hoverColor = Palette.red;
        pressedColor = Palette.red;
        disabledColor = Palette.red;
        checkedColor = Palette.white;
        focusColor = Palette.black;
        selectedColor = Palette.yellow;
        linkColor = Palette.blue;
        iconColor = Palette.yellow;
        tintColor = Palette.black;
        labelColor = Palette.yellow;
        shadowColor = Palette.yellow;
        outlineColor = Palette.yellow;
        trackColor = Palette.blue;
        backgroundColor = Palette.black;
        panelColor = Palette.black;
        dividerColor = Palette.lime;
        tooltipColor = Palette.yellow;
        scrollColor = Palette.white;

        // Must follow the field assignments: both calls read the fields now, so moving them
        // earlier would push the previous preset's colors, or nulls on first use, into the styles.
        applyFontColors();
        applyButtonStyles();
        // Buttons 1 and 2 get the normal up image while 3 and 4 get the big one; all four share
        // the down and off images. Each preset repeats this pattern with its own prefix, so a new
        // preset needs normal, big, down and off entries in the skin, because libGDX
        // Skin.getDrawable throws when a name is not registered.
        AssetHolder assets = AssetHolder.INSTANCE;
        assets.labelStyles.buttonStyle1.up = assets.skinAssets.skin.getDrawable("classic-normal");
        assets.labelStyles.buttonStyle1.down = assets.skinAssets.skin.getDrawable("classic-down");
        assets.labelStyles.buttonStyle1.disabled = assets.skinAssets.skin.getDrawable("classic-off");
        assets.labelStyles.buttonStyle2.up = assets.skinAssets.skin.getDrawable("classic-normal");
        assets.labelStyles.buttonStyle2.down = assets.skinAssets.skin.getDrawable("classic-down");
        assets.labelStyles.buttonStyle2.disabled = assets.skinAssets.skin.getDrawable("classic-off");
        assets.labelStyles.buttonStyle3.up = assets.skinAssets.skin.getDrawable("classic-big");
        assets.labelStyles.buttonStyle3.down = assets.skinAssets.skin.getDrawable("classic-down");
        assets.labelStyles.buttonStyle3.disabled = assets.skinAssets.skin.getDrawable("classic-off");
        assets.labelStyles.buttonStyle4.up = assets.skinAssets.skin.getDrawable("classic-big");
        assets.labelStyles.buttonStyle4.down = assets.skinAssets.skin.getDrawable("classic-down");
        assets.labelStyles.buttonStyle4.disabled = assets.skinAssets.skin.getDrawable("classic-off");
    }

    /**
     * Sets font and font color on the four shared button styles from the current fields: styles 1
     * and 3 take the medium font, 2 and 4 the large one, while 1 and 2 take backgroundColor and 3
     * and 4 take panelColor. Only references are stored, so reassigning a field later needs
     * another call.
     */
    public final void applyButtonStyles() {
        BitmapFont font = AssetHolder.INSTANCE.fonts.fontMedium;
        BitmapFont fontLarge = AssetHolder.INSTANCE.fonts.fontLarge;

        // fontColor is reused: it holds backgroundColor for the first pair, then is reassigned to
        // panelColor for the second pair below.
        Color fontColor = backgroundColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle1.font = font;
        AssetHolder.INSTANCE.labelStyles.buttonStyle1.fontColor = fontColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle2.font = fontLarge;
        AssetHolder.INSTANCE.labelStyles.buttonStyle2.fontColor = fontColor;

        fontColor = panelColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle3.font = font;
        AssetHolder.INSTANCE.labelStyles.buttonStyle3.fontColor = fontColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle4.font = fontLarge;
        AssetHolder.INSTANCE.labelStyles.buttonStyle4.fontColor = fontColor;
    }

    /**
     * Copies eleven color fields into labelStyle1 through labelStyle11, one field per style.
     * Worked case for neon: borderColor neonBlue goes to labelStyle1, textColor darkSlateGray to
     * labelStyle2 and pressedColor neonBlue to labelStyle3. The other color fields are written
     * into no label style here.
     */
    public final void applyFontColors() {
        AssetHolder.INSTANCE.labelStyles.labelStyle1.fontColor = borderColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle2.fontColor = textColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle3.fontColor = pressedColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle4.fontColor = disabledColor;

        // Styles 9 to 11 are set before 5 to 8; the order has no effect because each line writes a
        // different style.
        AssetHolder.INSTANCE.labelStyles.labelStyle9.fontColor = labelColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle10.fontColor = shadowColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle11.fontColor = trackColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle5.fontColor = focusColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle6.fontColor = dividerColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle7.fontColor = tooltipColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle8.fontColor = scrollColor;
    }

    /**
     * Shared color constants for all presets, built with libGDX's Color(int) constructor, which
     * reads a packed RGBA8888 value with red in the top byte and alpha in the lowest. Every entry
     * here ends in FF, so all are fully opaque; for example 0x0000FFFF gives r 0, g 0, b 1, a 1.
     * The fields are final but Color is mutable, so altering one in place changes it for every
     * field and style that references it.
     */
    public static final class Palette {
        public static final Color black = new Color(0x000000FF);
        public static final Color blue = new Color(0x0000FFFF);
        public static final Color darkGreen = new Color(0x006400FF);
        public static final Color greenYellow = new Color(0xADFF2FFF);
        public static final Color lime = new Color(0x00FF00FF);
        public static final Color red = new Color(0xFF0000FF);
        public static final Color white = new Color(0xFFFFFFFF);
        public static final Color yellow = new Color(0xFFFF00FF);
        public static final Color bisque = new Color(0xFFE4C4FF);
        public static final Color brown = new Color(0xA52A2AFF);
        public static final Color burlywood = new Color(0xDEB887FF);
        public static final Color choco = new Color(0x3A2820FF);
        public static final Color gold = new Color(0xFFD700FF);
        public static final Color orange = new Color(0xFFA500FF);
        public static final Color rosyBrown = new Color(0xBC8F8FFF);
        public static final Color saddleBrown = new Color(0x8B4513FF);
        public static final Color tan = new Color(0xD2B48CFF);
        public static final Color wheat = new Color(0xF5DEB3FF);
        public static final Color darkSlateBlue = new Color(0x483D8BFF);
        public static final Color darkSlateGray = new Color(0x2F4F4FFF);
        public static final Color neonBlack = new Color(0x0A0A08FF);
        public static final Color neonBlue = new Color(0x3303FFFF);
        public static final Color neonCyan = new Color(0x03CFFFFF);
        public static final Color neonGreen = new Color(0x02FF33FF);
        public static final Color neonOrange = new Color(0xFFA343FF);
        public static final Color neonPink = new Color(0xF003CFFF);
        public static final Color neonPurple = new Color(0xBC13FEFF);
        public static final Color neonRed = new Color(0xFF3302FF);
        public static final Color neonYellow = new Color(0xCFFF04FF);
        public static final Color goldenRod = new Color(0xDAA520FF);
        public static final Color mediumKhaki = new Color(0xA68A5AFF);
        public static final Color tangoBlack = new Color(0x2E3436FF);
        public static final Color tangoDarkPurple = new Color(0x5C3566FF);
        public static final Color tangoDarkYellow = new Color(0xC4A000FF);
        public static final Color tangoGray2 = new Color(0x888A85FF);
        public static final Color tangoLightGray = new Color(0xD3D7CFFF);
        public static final Color tangoLightRed = new Color(0xEF2929FF);
        public static final Color tangoLightYellow = new Color(0xFCE94FFF);
        public static final Color tangoOrange = new Color(0xF57900FF);
        public static final Color tangoWhite = new Color(0xEEEEEEFF);
        public static final Color twiBlack = new Color(0x191919FF);
        public static final Color twiDarkBlue = new Color(0x4F5E84FF);
        public static final Color twiGray = new Color(0x5F5A60FF);
        public static final Color twiGreen = new Color(0x8F9D6AFF);
        public static final Color twiPurple = new Color(0x89708CFF);
        public static final Color twiRed = new Color(0xE10914FF);
        public static final Color twiWhite = new Color(0xE1E1E1FF);
        public static final Color twiYellow = new Color(0xF9EE98FF);
        public static final Color zenBeige = new Color(0xE2D59EFF);
        public static final Color zenDarkBrown = new Color(0x321D0AFF);
        public static final Color zenDarkGray = new Color(0x858470FF);
        public static final Color zenDarkOlive = new Color(0x535F2DFF);
        public static final Color zenDarkPurple = new Color(0x4F362FFF);
        public static final Color zenLightBlue = new Color(0x97ABA9FF);
        public static final Color zenLightGreen = new Color(0xA1B182FF);
        public static final Color zenLightRed3 = new Color(0xBB582EFF);
        public static final Color zenRed = new Color(0x8F3326FF);
        public static final Color zenWhite = new Color(0xCBCAC6FF);
        public static final Color cyan = new Color(0x00FFFFFF);
    }

    /**
     * Names compared by setTheme and written to SettingsStore.theme. They are non-final statics
     * with no initializer here, so each stays null until assigned; String.equals with a null
     * argument returns false, so an unassigned name is never matched.
     */
    public static final class ThemeNames {
        public static String classicTheme;
        public static String chocoTheme;
        public static String neonTheme;
        public static String tangoTheme;
        public static String twilightTheme;
        public static String zenTheme;
    }


    /**
     * Applies the preset whose name equals theme and records that name in SettingsStore.theme.
     * Comparison uses equals, so it is case-sensitive, and a null theme throws
     * NullPointerException at the first check. A name matching none of the six falls to selection
     * 0, which applies the classic preset and stores classicTheme instead of the unknown name.
     * Example: setTheme(ThemeNames.zenTheme) gives selection 5, zen colors, zen drawables and
     * SettingsStore.theme set to zenTheme.
     */
    public final void setTheme(String theme) {
        // Starts at 0 so an unmatched name selects the classic preset.
        int selection = 0;

        // Checked top to bottom; if two ThemeNames fields hold equal strings, the earlier branch
        // wins.
        if (theme.equals(ThemeNames.classicTheme)) {
            selection = 0;
        } else if (theme.equals(ThemeNames.chocoTheme)) {
            selection = 1;
        } else if (theme.equals(ThemeNames.neonTheme)) {
            selection = 2;
        } else if (theme.equals(ThemeNames.tangoTheme)) {
            selection = 3;
        } else if (theme.equals(ThemeNames.twilightTheme)) {
            selection = 4;
        } else if (theme.equals(ThemeNames.zenTheme)) {
            selection = 5;
        }

        // This switch applies colors and drawables and the second switch below records the name,
        // so both must give each index the same meaning when presets are added.
        switch (selection) {
            // default shares case 0's body; since selection can only be 0 to 5 here, it is reached
            // only if a new index is added to the chain above without a matching case.
            default:
            case 0:
                applyDefaultTheme();
                break;

            // Each preset case repeats the classic steps in the same order: assign all 24 color
            // fields, push them with the two apply methods, then set drawables with the case's
            // prefix. A field left out of a case would keep the previous theme's value. Braces
            // scope the local assets variable, which each case declares under the same name.
            case 1: {
                primaryColor = Palette.choco;
                secondaryColor = Palette.tan;
                accentColor = Palette.brown;
                borderColor = Palette.brown;
                highlightColor = Palette.tan;
                textColor = Palette.white;
                hoverColor = Palette.orange;
                pressedColor = Palette.brown;
                disabledColor = Palette.red;
                checkedColor = Palette.wheat;
                focusColor = Palette.black;
                selectedColor = Palette.gold;
                linkColor = Palette.tan;
                iconColor = Palette.brown;
                tintColor = Palette.choco;
                labelColor = Palette.gold;
                shadowColor = Palette.brown;
                outlineColor = Palette.brown;
                trackColor = Palette.burlywood;
                backgroundColor = Palette.bisque;
                panelColor = Palette.bisque;
                dividerColor = Palette.wheat;
                tooltipColor = Palette.gold;
                scrollColor = Palette.white;

                applyFontColors();
                applyButtonStyles();
                AssetHolder assets = AssetHolder.INSTANCE;
                assets.labelStyles.buttonStyle1.up = assets.skinAssets.skin.getDrawable("choco-normal");
                assets.labelStyles.buttonStyle1.down = assets.skinAssets.skin.getDrawable("choco-down");
                assets.labelStyles.buttonStyle1.disabled = assets.skinAssets.skin.getDrawable("choco-off");
                assets.labelStyles.buttonStyle2.up = assets.skinAssets.skin.getDrawable("choco-normal");
                assets.labelStyles.buttonStyle2.down = assets.skinAssets.skin.getDrawable("choco-down");
                assets.labelStyles.buttonStyle2.disabled = assets.skinAssets.skin.getDrawable("choco-off");
                assets.labelStyles.buttonStyle3.up = assets.skinAssets.skin.getDrawable("choco-big");
                assets.labelStyles.buttonStyle3.down = assets.skinAssets.skin.getDrawable("choco-down");
                assets.labelStyles.buttonStyle3.disabled = assets.skinAssets.skin.getDrawable("choco-off");
                assets.labelStyles.buttonStyle4.up = assets.skinAssets.skin.getDrawable("choco-big");
                assets.labelStyles.buttonStyle4.down = assets.skinAssets.skin.getDrawable("choco-down");
                assets.labelStyles.buttonStyle4.disabled = assets.skinAssets.skin.getDrawable("choco-off");
                break;
            }

            // borderColor, pressedColor and shadowColor are all neonBlue here, so labelStyle1,
            // labelStyle3 and labelStyle10 render in one color.
            case 2: {
                primaryColor = Palette.neonBlack;
                secondaryColor = Palette.neonYellow;
                accentColor = Palette.neonBlack;
                borderColor = Palette.neonBlue;
                highlightColor = Palette.white;
                textColor = Palette.darkSlateGray;
                hoverColor = Palette.neonOrange;
                pressedColor = Palette.neonBlue;
                disabledColor = Palette.neonRed;
                checkedColor = Palette.neonCyan;
                focusColor = Palette.neonBlack;
                selectedColor = Palette.neonYellow;
                linkColor = Palette.neonYellow;
                iconColor = Palette.neonBlue;
                tintColor = Palette.neonBlack;
                labelColor = Palette.neonYellow;
                shadowColor = Palette.neonBlue;
                outlineColor = Palette.neonBlue;
                trackColor = Palette.neonYellow;
                backgroundColor = Palette.neonBlack;
                panelColor = Palette.neonBlack;
                dividerColor = Palette.neonPink;
                tooltipColor = Palette.neonPink;
                scrollColor = Palette.neonGreen;

                applyFontColors();
                applyButtonStyles();
                AssetHolder assets = AssetHolder.INSTANCE;
                assets.labelStyles.buttonStyle1.up = assets.skinAssets.skin.getDrawable("neon-normal");
                assets.labelStyles.buttonStyle1.down = assets.skinAssets.skin.getDrawable("neon-down");
                assets.labelStyles.buttonStyle1.disabled = assets.skinAssets.skin.getDrawable("neon-off");
                assets.labelStyles.buttonStyle2.up = assets.skinAssets.skin.getDrawable("neon-normal");
                assets.labelStyles.buttonStyle2.down = assets.skinAssets.skin.getDrawable("neon-down");
                assets.labelStyles.buttonStyle2.disabled = assets.skinAssets.skin.getDrawable("neon-off");
                assets.labelStyles.buttonStyle3.up = assets.skinAssets.skin.getDrawable("neon-big");
                assets.labelStyles.buttonStyle3.down = assets.skinAssets.skin.getDrawable("neon-down");
                assets.labelStyles.buttonStyle3.disabled = assets.skinAssets.skin.getDrawable("neon-off");
                assets.labelStyles.buttonStyle4.up = assets.skinAssets.skin.getDrawable("neon-big");
                assets.labelStyles.buttonStyle4.down = assets.skinAssets.skin.getDrawable("neon-down");
                assets.labelStyles.buttonStyle4.disabled = assets.skinAssets.skin.getDrawable("neon-off");
                break;
            }

            // borderColor, pressedColor and shadowColor share tangoLightYellow, while labelColor,
            // dividerColor and tooltipColor share tangoOrange, so labelStyles 1, 3, 10 and 9, 6, 7
            // form two color groups.
            case 3: {
                primaryColor = Palette.tangoBlack;
                secondaryColor = Palette.tangoDarkPurple;
                accentColor = Palette.tangoDarkYellow;
                borderColor = Palette.tangoLightYellow;
                highlightColor = Palette.tangoDarkPurple;
                textColor = Palette.tangoWhite;
                hoverColor = Palette.tangoBlack;
                pressedColor = Palette.tangoLightYellow;
                disabledColor = Palette.tangoLightRed;
                checkedColor = Palette.tangoLightGray;

                focusColor = Palette.tangoBlack;
                selectedColor = Palette.tangoLightYellow;
                linkColor = Palette.tangoDarkPurple;
                iconColor = Palette.tangoDarkYellow;
                tintColor = Palette.tangoBlack;
                labelColor = Palette.tangoOrange;

                shadowColor = Palette.tangoLightYellow;
                outlineColor = Palette.tangoLightYellow;
                trackColor = Palette.tangoDarkPurple;
                backgroundColor = Palette.tangoBlack;
                panelColor = Palette.tangoBlack;
                dividerColor = Palette.tangoOrange;

                tooltipColor = Palette.tangoOrange;
                scrollColor = Palette.tangoWhite;

                applyFontColors();
                applyButtonStyles();
                AssetHolder assets = AssetHolder.INSTANCE;
                assets.labelStyles.buttonStyle1.up = assets.skinAssets.skin.getDrawable("tango-normal");
                assets.labelStyles.buttonStyle1.down = assets.skinAssets.skin.getDrawable("tango-down");
                assets.labelStyles.buttonStyle1.disabled = assets.skinAssets.skin.getDrawable("tango-off");
                assets.labelStyles.buttonStyle2.up = assets.skinAssets.skin.getDrawable("tango-normal");
                assets.labelStyles.buttonStyle2.down = assets.skinAssets.skin.getDrawable("tango-down");
                assets.labelStyles.buttonStyle2.disabled = assets.skinAssets.skin.getDrawable("tango-off");
                assets.labelStyles.buttonStyle3.up = assets.skinAssets.skin.getDrawable("tango-big");
                assets.labelStyles.buttonStyle3.down = assets.skinAssets.skin.getDrawable("tango-down");
                assets.labelStyles.buttonStyle3.disabled = assets.skinAssets.skin.getDrawable("tango-off");
                assets.labelStyles.buttonStyle4.up = assets.skinAssets.skin.getDrawable("tango-big");
                assets.labelStyles.buttonStyle4.down = assets.skinAssets.skin.getDrawable("tango-down");
                assets.labelStyles.buttonStyle4.disabled = assets.skinAssets.skin.getDrawable("tango-off");
                break;
            }

            case 4: {
                primaryColor = Palette.twiGray;
                secondaryColor = Palette.twiBlack;
                accentColor = Palette.twiYellow;
                borderColor = Palette.twiYellow;
                highlightColor = Palette.twiBlack;
                textColor = Palette.twiWhite;
                hoverColor = Palette.twiDarkBlue;
                pressedColor = Palette.twiYellow;
                disabledColor = Palette.twiRed;
                checkedColor = Palette.twiPurple;
                focusColor = Palette.twiBlack;
                selectedColor = Palette.twiYellow;
                linkColor = Palette.twiBlack;
                iconColor = Palette.twiYellow;
                tintColor = Palette.twiGray;
                labelColor = Palette.twiYellow;
                shadowColor = Palette.twiYellow;
                outlineColor = Palette.twiYellow;
                trackColor = Palette.twiBlack;
                // Twilight is the only preset whose backgroundColor (twiWhite) and panelColor
                // (twiBlack) differ, so buttons 1 and 2 get a different font color from buttons 3
                // and 4; every other preset gives all four the same one.
                backgroundColor = Palette.twiWhite;
                panelColor = Palette.twiBlack;
                dividerColor = Palette.twiWhite;
                tooltipColor = Palette.twiYellow;
                scrollColor = Palette.twiWhite;

                applyFontColors();
                applyButtonStyles();
                AssetHolder assets = AssetHolder.INSTANCE;
                assets.labelStyles.buttonStyle1.up = assets.skinAssets.skin.getDrawable("twilight-normal");
                assets.labelStyles.buttonStyle1.down = assets.skinAssets.skin.getDrawable("twilight-down");
                assets.labelStyles.buttonStyle1.disabled = assets.skinAssets.skin.getDrawable("twilight-off");
                assets.labelStyles.buttonStyle2.up = assets.skinAssets.skin.getDrawable("twilight-normal");
                assets.labelStyles.buttonStyle2.down = assets.skinAssets.skin.getDrawable("twilight-down");
                assets.labelStyles.buttonStyle2.disabled = assets.skinAssets.skin.getDrawable("twilight-off");
                assets.labelStyles.buttonStyle3.up = assets.skinAssets.skin.getDrawable("twilight-big");
                assets.labelStyles.buttonStyle3.down = assets.skinAssets.skin.getDrawable("twilight-down");
                assets.labelStyles.buttonStyle3.disabled = assets.skinAssets.skin.getDrawable("twilight-off");
                assets.labelStyles.buttonStyle4.up = assets.skinAssets.skin.getDrawable("twilight-big");
                assets.labelStyles.buttonStyle4.down = assets.skinAssets.skin.getDrawable("twilight-down");
                assets.labelStyles.buttonStyle4.disabled = assets.skinAssets.skin.getDrawable("twilight-off");
                break;
            }

            // focusColor, backgroundColor and panelColor all take zenDarkBrown here, so
            // labelStyle5 and all four button fonts share one color.
            case 5: {
                primaryColor = Palette.zenDarkPurple;
                secondaryColor = Palette.zenDarkOlive;
                accentColor = Palette.zenBeige;
                borderColor = Palette.zenBeige;
                highlightColor = Palette.zenDarkOlive;
                textColor = Palette.zenWhite;
                hoverColor = Palette.zenLightRed3;
                pressedColor = Palette.zenBeige;
                disabledColor = Palette.zenRed;
                checkedColor = Palette.zenWhite;
                focusColor = Palette.zenDarkBrown;
                selectedColor = Palette.zenBeige;
                linkColor = Palette.zenDarkOlive;
                iconColor = Palette.zenBeige;
                tintColor = Palette.zenDarkPurple;
                labelColor = Palette.zenBeige;
                shadowColor = Palette.zenBeige;
                outlineColor = Palette.zenBeige;
                trackColor = Palette.zenDarkOlive;
                backgroundColor = Palette.zenDarkBrown;
                panelColor = Palette.zenDarkBrown;
                dividerColor = Palette.zenLightGreen;
                tooltipColor = Palette.zenBeige;
                scrollColor = Palette.zenWhite;

                applyFontColors();
                applyButtonStyles();
                AssetHolder assets = AssetHolder.INSTANCE;
                assets.labelStyles.buttonStyle1.up = assets.skinAssets.skin.getDrawable("zen-normal");
                assets.labelStyles.buttonStyle1.down = assets.skinAssets.skin.getDrawable("zen-down");
                assets.labelStyles.buttonStyle1.disabled = assets.skinAssets.skin.getDrawable("zen-off");
                assets.labelStyles.buttonStyle2.up = assets.skinAssets.skin.getDrawable("zen-normal");
                assets.labelStyles.buttonStyle2.down = assets.skinAssets.skin.getDrawable("zen-down");
                assets.labelStyles.buttonStyle2.disabled = assets.skinAssets.skin.getDrawable("zen-off");
                assets.labelStyles.buttonStyle3.up = assets.skinAssets.skin.getDrawable("zen-big");
                assets.labelStyles.buttonStyle3.down = assets.skinAssets.skin.getDrawable("zen-down");
                assets.labelStyles.buttonStyle3.disabled = assets.skinAssets.skin.getDrawable("zen-off");
                assets.labelStyles.buttonStyle4.up = assets.skinAssets.skin.getDrawable("zen-big");
                assets.labelStyles.buttonStyle4.down = assets.skinAssets.skin.getDrawable("zen-down");
                assets.labelStyles.buttonStyle4.disabled = assets.skinAssets.skin.getDrawable("zen-off");
                break;
            }
        }

        // Stores the ThemeNames constant rather than the caller's string; the two are equal by the
        // checks above, except that an unmatched name is replaced by classicTheme.
        switch (selection) {
            case 1:
                SettingsStore.theme = ThemeNames.chocoTheme;
                break;

            case 2:
                SettingsStore.theme = ThemeNames.neonTheme;
                break;

            case 3:
                SettingsStore.theme = ThemeNames.tangoTheme;
                break;

            case 4:
                SettingsStore.theme = ThemeNames.twilightTheme;
                break;

            case 5:
                SettingsStore.theme = ThemeNames.zenTheme;
                break;

            // Matches the first switch, where default also applies the classic preset, so the
            // stored name and the applied colors agree.
            case 0:
            default:
                SettingsStore.theme = ThemeNames.classicTheme;
                break;
        }
    }
}
