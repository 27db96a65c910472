package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds color values for UI styling and applies theme presets.
 */
public final class ThemeManager {

    public Color linkColor;
    public Color textColor;
    public Color hoverColor;
    public Color borderColor;
    public Color disabledColor;
    public Color highlightColor;

    public Color dividerColor;
    public Color tooltipColor;
    public Color scrollColor;
    public Color labelColor;
    public Color shadowColor;
    public Color trackColor;

    public Color focusColor;

    public Color accentColor;
    public Color pressedColor;
    public Color checkedColor;
    public Color selectedColor;

    public Color iconColor;

    public Color primaryColor;
    public Color secondaryColor;
    public Color tintColor;
    public Color backgroundColor;

    public Color panelColor;
    public Color outlineColor;

    /**
     * The classic preset. setTheme also runs it for selection 0 and for any name it does not
     * recognise. It sets every color field, then pushes the colors and classic drawables into the
     * shared styles.
     */
    public final void applyDefaultTheme() {
        primaryColor = Palette.clearBlack;
        secondaryColor = Palette.cyanTint;
        accentColor = Palette.yellowTint;
        borderColor = Palette.yellowTint;
        highlightColor = Palette.white;
        textColor = Palette.cyanTint;
        hoverColor = Palette.blueTint;
        pressedColor = Palette.blueTint;
        disabledColor = Palette.blueTint;
        checkedColor = Palette.white;
        focusColor = Palette.clearBlack;
        selectedColor = Palette.yellowTint;
        linkColor = Palette.cyanTint;
        iconColor = Palette.yellowTint;
        tintColor = Palette.clearBlack;
        labelColor = Palette.yellowTint;
        shadowColor = Palette.yellowTint;
        outlineColor = Palette.yellowTint;
        trackColor = Palette.cyanTint;
        backgroundColor = Palette.clearBlack;
        panelColor = Palette.clearBlack;
        dividerColor = Palette.magentaTint;
        tooltipColor = Palette.yellowTint;
        scrollColor = Palette.white;

        // Both calls read the fields assigned above, so they must stay after the assignments.
        // Called earlier, they would push the previous theme's colors into the styles.
        applyFontColors();
        applyButtonStyles();
        // Skin.getDrawable throws if no drawable with that name is registered. Each preset needs
        // its "-normal", "-down", "-off" and "-big" entries in the skin. Styles 3 and 4 use "-big"
        // when up but share "-down" and "-off" with styles 1 and 2.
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
     * Sets fonts and font colors on the four button styles. Styles 1 and 3 get the medium font,
     * styles 2 and 4 the large one. Styles 1 and 2 take backgroundColor, and styles 3 and 4 take
     * panelColor. It reads only those two fields, so they must be set before calling.
     */
    public final void applyButtonStyles() {
        BitmapFont font = AssetHolder.INSTANCE.fonts.fontMedium;
        BitmapFont fontLarge = AssetHolder.INSTANCE.fonts.fontLarge;

        // This local shadows the textColor field. The field's value is never read in this method.
        Color textColor = backgroundColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle1.font = font;
        AssetHolder.INSTANCE.labelStyles.buttonStyle1.fontColor = textColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle2.font = fontLarge;
        AssetHolder.INSTANCE.labelStyles.buttonStyle2.fontColor = textColor;

        textColor = panelColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle3.font = font;
        AssetHolder.INSTANCE.labelStyles.buttonStyle3.fontColor = textColor;
        AssetHolder.INSTANCE.labelStyles.buttonStyle4.font = fontLarge;
        AssetHolder.INSTANCE.labelStyles.buttonStyle4.fontColor = textColor;
    }

    /**
     * Copies theme fields into the font colors of label styles 1 to 11. Only borderColor,
     * textColor, pressedColor, disabledColor, labelColor, shadowColor, trackColor, focusColor,
     * dividerColor, tooltipColor and scrollColor are read here. Each assignment is independent, so
     * their order does not matter.
     */
    public final void applyFontColors() {
        // The style receives the same Color object the field holds, which is a Palette instance.
        // Changing it in place with set() would also change the Palette constant and every other
        // style sharing it.
        AssetHolder.INSTANCE.labelStyles.labelStyle1.fontColor = borderColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle2.fontColor = textColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle3.fontColor = pressedColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle4.fontColor = disabledColor;

        AssetHolder.INSTANCE.labelStyles.labelStyle9.fontColor = labelColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle10.fontColor = shadowColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle11.fontColor = trackColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle5.fontColor = focusColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle6.fontColor = dividerColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle7.fontColor = tooltipColor;
        AssetHolder.INSTANCE.labelStyles.labelStyle8.fontColor = scrollColor;
    }

    /**
     * Shared color constants. Each int is packed RGBA8888, one byte per channel scaled to 0..1.
     * For example, 0xFFFF00FF gives r=1, g=1, b=0, a=1, and 0x000000FF gives r=g=b=0, a=1. Every
     * entry ends in FF, so all are fully opaque. The constants are mutable Color objects whose
     * references the theme fields hold directly.
     */
    public static final class Palette {
        public static final Color clearBlack = new Color(0x000000FF);
        public static final Color cyanTint = new Color(0x0000FFFF);
        public static final Color blackTint = new Color(0x006400FF);
        public static final Color amberTint = new Color(0xADFF2FFF);
        public static final Color magentaTint = new Color(0x00FF00FF);
        public static final Color blueTint = new Color(0xFF0000FF);
        public static final Color white = new Color(0xFFFFFFFF);
        public static final Color yellowTint = new Color(0xFFFF00FF);
        public static final Color salmonTint = new Color(0xFFE4C4FF);
        public static final Color greyTint = new Color(0xA52A2AFF);
        public static final Color darkGreyTint = new Color(0xDEB887FF);
        public static final Color steelTint = new Color(0x3A2820FF);
        public static final Color roseTint = new Color(0xFFD700FF);
        public static final Color crimsonTint = new Color(0xFFA500FF);
        public static final Color silverTint = new Color(0xBC8F8FFF);
        public static final Color oceanTint = new Color(0x8B4513FF);
        public static final Color violetTint = new Color(0xD2B48CFF);
        public static final Color goldTint = new Color(0xF5DEB3FF);
        public static final Color auroraTint = new Color(0x483D8BFF);
        public static final Color lightBlueTint = new Color(0x2F4F4FFF);
        public static final Color paleCyanTint = new Color(0x0A0A08FF);
        public static final Color paleBlueTint = new Color(0x3303FFFF);
        public static final Color aquaTint = new Color(0x03CFFFFF);
        public static final Color deepAquaTint = new Color(0x02FF33FF);
        public static final Color forestTint = new Color(0xFFA343FF);
        public static final Color plumTint = new Color(0xF003CFFF);
        public static final Color brownTint = new Color(0xBC13FEFF);
        public static final Color navyTint = new Color(0xFF3302FF);
        public static final Color greyMist = new Color(0xCFFF04FF);
        public static final Color lavenderTint = new Color(0xDAA520FF);
        public static final Color khakiTint = new Color(0xA68A5AFF);
        public static final Color skyTint = new Color(0x2E3436FF);
        public static final Color mintTint = new Color(0x5C3566FF);
        public static final Color indigoTint = new Color(0xC4A000FF);
        public static final Color pewterTint = new Color(0x888A85FF);
        public static final Color slateTint = new Color(0xD3D7CFFF);
        public static final Color ashTint = new Color(0xEF2929FF);
        public static final Color dustTint = new Color(0xFCE94FFF);
        public static final Color smokeTint = new Color(0xF57900FF);
        public static final Color stoneTint = new Color(0xEEEEEEFF);
        public static final Color seaTint = new Color(0x191919FF);
        public static final Color iceTint = new Color(0x4F5E84FF);
        public static final Color paleGoldTint = new Color(0x5F5A60FF);
        public static final Color fernTint = new Color(0x8F9D6AFF);
        public static final Color orangeTint = new Color(0x89708CFF);
        public static final Color peachTint = new Color(0xE10914FF);
        public static final Color sandTint = new Color(0xE1E1E1FF);
        public static final Color cherryTint = new Color(0xF9EE98FF);
        public static final Color parchmentTint = new Color(0xE2D59EFF);
        public static final Color lilacTint = new Color(0x321D0AFF);
        public static final Color driftwoodTint = new Color(0x858470FF);
        public static final Color creamTint = new Color(0x535F2DFF);
        public static final Color butterTint = new Color(0x4F362FFF);
        public static final Color sprayTint = new Color(0x97ABA9FF);
        public static final Color mauveTint = new Color(0xA1B182FF);
        public static final Color mossTint = new Color(0xBB582EFF);
        public static final Color sageTint = new Color(0x8F3326FF);
        public static final Color oliveTint = new Color(0xCBCAC6FF);
        public static final Color textWhite = new Color(0x00FFFFFF);
    }

    /**
     * These fields have no initializer and stay null until assigned. setTheme compares against
     * them, and a null entry never matches because equals(null) is false.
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
     * Applies the named preset and records the canonical name in SettingsStore.theme. A null
     * argument throws NullPointerException on the first equals. A name that matches no ThemeNames
     * value falls back to the classic preset. Calling this again simply overwrites every field and
     * style, so repeated calls are harmless.
     */
    public final void setTheme(String theme) {
        // Stays 0, the classic preset, when no name matches.
        int selection = 0;

        // The first match wins. If two ThemeNames entries hold equal strings, the earlier branch
        // is the one chosen.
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

        // Placing default before case 0 makes any unmatched selection fall through to the classic
        // preset.
        switch (selection) {
            default:
            case 0:
                applyDefaultTheme();
                break;

            // Each case sits in its own block so every case can declare its own local named assets
            // without a duplicate-variable error.
            case 1: {
                primaryColor = Palette.steelTint;
                secondaryColor = Palette.violetTint;
                accentColor = Palette.greyTint;
                borderColor = Palette.greyTint;
                highlightColor = Palette.violetTint;
                textColor = Palette.white;
                hoverColor = Palette.crimsonTint;
                pressedColor = Palette.greyTint;
                disabledColor = Palette.blueTint;
                checkedColor = Palette.goldTint;
                focusColor = Palette.clearBlack;
                selectedColor = Palette.roseTint;
                linkColor = Palette.violetTint;
                iconColor = Palette.greyTint;
                tintColor = Palette.steelTint;
                labelColor = Palette.roseTint;
                shadowColor = Palette.greyTint;
                outlineColor = Palette.greyTint;
                trackColor = Palette.darkGreyTint;
                backgroundColor = Palette.salmonTint;
                panelColor = Palette.salmonTint;
                dividerColor = Palette.goldTint;
                tooltipColor = Palette.roseTint;
                scrollColor = Palette.white;

                // Same ordering rule as the classic preset: the fields must be assigned before
                // these two calls read them.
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

            case 2: {
                primaryColor = Palette.paleCyanTint;
                secondaryColor = Palette.greyMist;
                accentColor = Palette.paleCyanTint;
                borderColor = Palette.paleBlueTint;
                highlightColor = Palette.white;
                textColor = Palette.lightBlueTint;
                hoverColor = Palette.forestTint;
                pressedColor = Palette.paleBlueTint;
                disabledColor = Palette.navyTint;
                checkedColor = Palette.aquaTint;
                focusColor = Palette.paleCyanTint;
                selectedColor = Palette.greyMist;
                linkColor = Palette.greyMist;
                iconColor = Palette.paleBlueTint;
                tintColor = Palette.paleCyanTint;
                labelColor = Palette.greyMist;
                shadowColor = Palette.paleBlueTint;
                outlineColor = Palette.paleBlueTint;
                trackColor = Palette.greyMist;
                backgroundColor = Palette.paleCyanTint;
                panelColor = Palette.paleCyanTint;
                dividerColor = Palette.plumTint;
                tooltipColor = Palette.plumTint;
                scrollColor = Palette.deepAquaTint;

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

            case 3: {
                primaryColor = Palette.skyTint;
                secondaryColor = Palette.mintTint;
                accentColor = Palette.indigoTint;
                borderColor = Palette.dustTint;
                highlightColor = Palette.mintTint;
                textColor = Palette.stoneTint;
                hoverColor = Palette.skyTint;
                pressedColor = Palette.dustTint;
                disabledColor = Palette.ashTint;
                checkedColor = Palette.slateTint;

                focusColor = Palette.skyTint;
                selectedColor = Palette.dustTint;
                linkColor = Palette.mintTint;
                iconColor = Palette.indigoTint;
                tintColor = Palette.skyTint;
                labelColor = Palette.smokeTint;

                shadowColor = Palette.dustTint;
                outlineColor = Palette.dustTint;
                trackColor = Palette.mintTint;
                backgroundColor = Palette.skyTint;
                panelColor = Palette.skyTint;
                dividerColor = Palette.smokeTint;

                tooltipColor = Palette.smokeTint;
                scrollColor = Palette.stoneTint;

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
                primaryColor = Palette.paleGoldTint;
                secondaryColor = Palette.seaTint;
                accentColor = Palette.cherryTint;
                borderColor = Palette.cherryTint;
                highlightColor = Palette.seaTint;
                textColor = Palette.sandTint;
                hoverColor = Palette.iceTint;
                pressedColor = Palette.cherryTint;
                disabledColor = Palette.peachTint;
                checkedColor = Palette.orangeTint;
                focusColor = Palette.seaTint;
                selectedColor = Palette.cherryTint;
                linkColor = Palette.seaTint;
                iconColor = Palette.cherryTint;
                tintColor = Palette.paleGoldTint;
                labelColor = Palette.cherryTint;
                shadowColor = Palette.cherryTint;
                outlineColor = Palette.cherryTint;
                trackColor = Palette.seaTint;
                // This is the only preset where backgroundColor and panelColor differ. As a
                // result, button styles 1 and 2 get different text colors from styles 3 and 4
                // here. In every other preset all four buttons share one text color.
                backgroundColor = Palette.sandTint;
                panelColor = Palette.seaTint;
                dividerColor = Palette.sandTint;
                tooltipColor = Palette.cherryTint;
                scrollColor = Palette.sandTint;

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

            case 5: {
                primaryColor = Palette.butterTint;
                secondaryColor = Palette.creamTint;
                accentColor = Palette.parchmentTint;
                borderColor = Palette.parchmentTint;
                highlightColor = Palette.creamTint;
                textColor = Palette.oliveTint;
                hoverColor = Palette.mossTint;
                pressedColor = Palette.parchmentTint;
                disabledColor = Palette.sageTint;
                checkedColor = Palette.oliveTint;
                focusColor = Palette.lilacTint;
                selectedColor = Palette.parchmentTint;
                linkColor = Palette.creamTint;
                iconColor = Palette.parchmentTint;
                tintColor = Palette.butterTint;
                labelColor = Palette.parchmentTint;
                shadowColor = Palette.parchmentTint;
                outlineColor = Palette.parchmentTint;
                trackColor = Palette.creamTint;
                backgroundColor = Palette.lilacTint;
                panelColor = Palette.lilacTint;
                dividerColor = Palette.mauveTint;
                tooltipColor = Palette.parchmentTint;
                scrollColor = Palette.oliveTint;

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

        // This runs after the preset is applied. It stores the ThemeNames value for the selection,
        // not the argument. An unrecognised argument is therefore saved as the classic name, and
        // the next load applies the same preset again.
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

            case 0:
            default:
                SettingsStore.theme = ThemeNames.classicTheme;
                break;
        }
    }
}
