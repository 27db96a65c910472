/*
 * Defines six fixed colour themes for the game's screens and applies one of them by filling the
 * public colour fields and mutating the shared label and button styles held under Assets.i.styles.
 * A caller constructs a Theme once, which loads the six display names into the static Name
 * strings. It then calls setTheme with an id or a name, which runs one per-theme setter, pushes
 * the text colours into the styles, swaps the button drawables and records the chosen name in
 * AppPref.strTheme. The static toName and toId convert between the integer ids and the display
 * names, so they only return real names after a Theme has been constructed.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.eldavia.kenomaster.KenoMaster;

/**
 * Active theme state: every colour field and every style change comes from the most recent
 * setTheme call on this instance.
 */
public class Theme {
    /**
     * Ids are contiguous from 0 to 5, and setTheme and toName treat any other int as CLASSIC.
     */
    public static class Id {
        public static final int CLASSIC = 0;
        public static final int CHOCO = 1;
        public static final int NEON = 2;
        public static final int TANGO = 3;
        public static final int TWILIGHT = 4;
        public static final int ZEN = 5;
        /**
         * Equals ZEN + 1, the count of ids. Adding a theme means raising this and adding matching
         * cases to Name, init, setTheme, toName and toId.
         */
        public static final int NUM_THEMES = 6;
    }

    /**
     * These fields are neither final nor initialised here, so they stay null until a Theme is
     * constructed and init fills them. Before that, toName returns null, and toId matches nothing
     * and falls back to CLASSIC.
     */
    public static class Name {
        public static String CLASSIC;
        public static String CHOCO;
        public static String NEON;
        public static String TANGO;
        public static String TWILIGHT;
        public static String ZEN;
    }

    /**
     * Color(int) reads a packed RGBA8888 value with red in the highest byte and alpha in the
     * lowest. Every constant here ends in ff, so all are fully opaque. The instances are shared
     * and mutable: theme fields and label or button styles hold these same references, so calling
     * set on one recolours it everywhere.
     */
    public static class Colors {
        public static final Color BLACK = new Color(0x000000ff);
        public static final Color BLUE = new Color(0x0000ffff);
        public static final Color DARK_GREEN = new Color(0x006400ff);
        public static final Color GREEN_YELLOW = new Color(0xadff2fff);
        public static final Color LIME = new Color(0x00ff00ff);
        public static final Color RED = new Color(0xff0000ff);
        public static final Color WHITE = new Color(0xffffffff);
        public static final Color YELLOW = new Color(0xffff00ff);

        public static final Color BISQUE = new Color(0xffe4c4ff);
        public static final Color BROWN = new Color(0xa52a2aff);
        public static final Color BURLYWOOD = new Color(0xdeb887ff);
        public static final Color CHOCO = new Color(0x3a2820ff);
        public static final Color GOLD = new Color(0xffd700ff);
        public static final Color ORANGE = new Color(0xffa500ff);
        public static final Color ROSY_BROWN = new Color(0xbc8f8fff);
        public static final Color SADDLE_BROWN = new Color(0x8b4513ff);
        public static final Color TAN = new Color(0xd2b48cff);
        public static final Color WHEAT = new Color(0xf5deb3ff);

        public static final Color DARK_SLATE_BLUE = new Color(0x483d8bff);
        public static final Color DARK_SLATE_GRAY = new Color(0x2f4f4fff);
        public static final Color NEON_BLACK = new Color(0x0a0a08ff);
        public static final Color NEON_BLUE = new Color(0x3303ffff);
        public static final Color NEON_CYAN = new Color(0x03cfffff);
        public static final Color NEON_GREEN = new Color(0x02ff33ff);
        public static final Color NEON_ORANGE = new Color(0xffa343ff);
        public static final Color NEON_PINK = new Color(0xf003cfff);
        public static final Color NEON_PURPLE = new Color(0xbc13feff);
        public static final Color NEON_RED = new Color(0xff3302ff);
        public static final Color NEON_YELLOW = new Color(0xcfff04ff);

        public static final Color GOLDEN_ROD = new Color (0xdaa520ff);
        public static final Color MEDIUM_KHAKI = new Color(0xa68a5aff);

        public static final Color TANGO_BLACK = new Color(0x2e3436ff);
        public static final Color TANGO_DARK_PURPLE = new Color(0x5c3566ff);
        public static final Color TANGO_DARK_YELLOW = new Color(0xc4a000ff);
        public static final Color TANGO_GRAY2 = new Color(0x888a85ff);
        public static final Color TANGO_LIGHT_GRAY = new Color(0xd3d7cfff);
        public static final Color TANGO_LIGHT_RED = new Color(0xef2929ff);
        public static final Color TANGO_LIGHT_YELLOW = new Color(0xfce94fff);
        public static final Color TANGO_ORANGE = new Color(0xf57900ff);
        public static final Color TANGO_WHITE = new Color(0xeeeeecff);

        public static final Color TWI_BLACK = new Color(0x191919ff);
        public static final Color TWI_DARK_BLUE = new Color(0x4f5e84ff);
        public static final Color TWI_GRAY = new Color(0x5f5a60ff);
        public static final Color TWI_GREEN = new Color(0x8f9d6aff);
        public static final Color TWI_PURPLE = new Color(0x89708cff);
        public static final Color TWI_RED = new Color(0xe10914ff);
        public static final Color TWI_WHITE = new Color(0xe1e1e1ff);
        public static final Color TWI_YELLOW = new Color(0xf9ee98ff);

        public static final Color ZEN_BEIGE = new Color(0xe2d59eff);
        public static final Color ZEN_DARK_BROWN = new Color(0x321d0aff);
        public static final Color ZEN_DARK_GRAY = new Color(0x858470ff);
        public static final Color ZEN_DARK_OLIVE = new Color(0x535f2dff);
        public static final Color ZEN_DARK_PURPLE = new Color(0x4f362fff);
        public static final Color ZEN_LIGHT_BLUE = new Color(0x97aba9ff);
        public static final Color ZEN_LIGHT_GREEN = new Color(0xa1b182ff);
        public static final Color ZEN_LIGHT_RED3 = new Color(0xbb582eff);
        public static final Color ZEN_RED = new Color(0x8f3326ff);
        public static final Color ZEN_WHITE = new Color(0xcbcac6ff);

        public static final Color CYAN = new Color(0x00ffffff);

        /**
         * MathUtils.random(int, int) includes both ends, so 0 to 3 gives four equally likely
         * branches. A draw of 3 falls to the default and returns an all-light colour.
         */
        public static Color randomBrightColor() {
            switch (MathUtils.random(0, 3)) {
                case 0: return randomBrightRed();
                case 1: return randomBrightGreen();
                case 2: return randomBrightBlue();
                default: return randomBright();
            }
        }

        /**
         * Red is drawn from 0.75 to 1 while green and blue stay between 0.25 and 0.75, so red is
         * never below the other channels. Alpha of 0.75 to 1 allows slight translucency. Each call
         * builds a new Color, so the caller may modify it freely.
         */
        public static Color randomBrightRed() {
            float r = MathUtils.random(0.75f, 1f);
            float g = MathUtils.random(0.25f, 0.75f);
            float b = MathUtils.random(0.25f, 0.75f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * Same ranges as randomBrightRed with green as the dominant channel.
         */
        public static Color randomBrightGreen() {
            float r = MathUtils.random(0.25f, 0.75f);
            float g = MathUtils.random(0.75f, 1f);
            float b = MathUtils.random(0.25f, 0.75f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * Same ranges as randomBrightRed with blue as the dominant channel.
         */
        public static Color randomBrightBlue() {
            float r = MathUtils.random(0.25f, 0.75f);
            float g = MathUtils.random(0.25f, 0.75f);
            float b = MathUtils.random(0.75f, 1f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * All three channels are between 0.75 and 1, giving a light, near-white tint with no
         * dominant hue guaranteed.
         */
        public static Color randomBright() {
            float r = MathUtils.random(0.75f, 1f);
            float g = MathUtils.random(0.75f, 1f);
            float b = MathUtils.random(0.75f, 1f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * Uses the same one-in-four choice as randomBrightColor, but over the dark generators. A
         * draw of 3 returns the near-black variant.
         */
        public static Color randomDarkColor() {
            switch (MathUtils.random(0, 3)) {
                case 0: return randomDarkRed();
                case 1: return randomDarkGreen();
                case 2: return randomDarkBlue();
                default: return randomDark();
            }
        }

        /**
         * The dominant channel is between 0.5 and 0.75 and the others are between 0 and 0.25, so
         * red is always at least twice either other channel. Alpha keeps the bright generators'
         * 0.75 to 1 range.
         */
        public static Color randomDarkRed() {
            float r = MathUtils.random(0.5f, 0.75f);
            float g = MathUtils.random(0f, 0.25f);
            float b = MathUtils.random(0f, 0.25f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * Dark ranges as in randomDarkRed, with green as the dominant channel.
         */
        public static Color randomDarkGreen() {
            float r = MathUtils.random(0f, 0.25f);
            float g = MathUtils.random(0.5f, 0.75f);
            float b = MathUtils.random(0f, 0.25f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * Dark ranges as in randomDarkRed, with blue as the dominant channel.
         */
        public static Color randomDarkBlue() {
            float r = MathUtils.random(0f, 0.25f);
            float g = MathUtils.random(0f, 0.25f);
            float b = MathUtils.random(0.5f, 0.75f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * Every channel is at most 0.25, so the result is near black. Alpha is still 0.75 to 1, so
         * it never becomes fully transparent.
         */
        public static Color randomDark() {
            float r = MathUtils.random(0f, 0.25f);
            float g = MathUtils.random(0f, 0.25f);
            float b = MathUtils.random(0f, 0.25f);
            float a = MathUtils.random(0.75f, 1f);
            return new Color(r, g, b, a);
        }

        /**
         * Inverts each colour channel and keeps alpha. For example, (0.2, 0.6, 1.0, 0.9) becomes
         * (0.8, 0.4, 0.0, 0.9). The argument is only read, and a new Color is returned.
         */
        public static Color complement(Color color) {
            float r = 1f - color.r;
            float g = 1f - color.g;
            float b = 1f - color.b;
            float a = color.a;
            return new Color(r, g, b, a);
        }
    }

    KenoMaster game;

    /**
     * Display name of the applied theme, copied from one of the Name strings by each setter. It is
     * null until setTheme is first called.
     */
    public String name;

    /**
     * These 31 colour fields stay null until setTheme runs. Each per-theme setter assigns every
     * one of them, so no colour from the previous theme carries over. The fields hold references
     * to the shared Colors constants rather than copies.
     */
    public Color game_back;
    public Color board_back;
    public Color board_border;
    public Color board_text;
    public Color marked_back;
    public Color marked_text;
    public Color hit_back;
    public Color hit_text;
    public Color marked_hit_back;
    public Color marked_hit_text;
    public Color ball_back;
    public Color ball_text;
    public Color ball_hit;
    public Color paytable_back;
    public Color paytable_border;
    public Color paytable_title_back;
    public Color paytable_title_text;
    public Color paytable_text;
    public Color paytable_hit_back;
    public Color paytable_hit_text;
    public Color button_back;
    public Color button_border;
    public Color button_text;
    public Color button_off_back;
    public Color big_button_back;
    public Color big_button_border;
    public Color big_button_text;
    public Color big_button_off_back;
    public Color info_top_text;
    public Color info_middle_text;
    public Color info_middle_message;

    /**
     * Only loads the display names. No colours or styles are set, so setTheme must be called
     * before any field or style is read.
     */
    public Theme(KenoMaster game) {
        this.game = game;
        init();
    }

    /**
     * Writes static fields, so every Theme instance shares these names and the most recent
     * construction wins. Keys that resolve to the same string would make toId ambiguous.
     */
    private void init() {
        Name.CLASSIC = Assets.i.s.get("classic");
        Name.CHOCO = Assets.i.s.get("choco");
        Name.NEON = Assets.i.s.get("neon");
        Name.TANGO = Assets.i.s.get("tango");
        Name.TWILIGHT = Assets.i.s.get("twilight");
        Name.ZEN = Assets.i.s.get("zen");
    }

    /**
     * Both this switch and toName send unknown ids to classic, so the applied theme and the stored
     * name always agree. For example, setTheme(7) runs setClassic and stores Name.CLASSIC. The
     * preference is written only after the colours and styles are changed.
     */
    public void setTheme(int theme) {
        switch (theme) {
            case Id.CLASSIC: setClassic(); break;
            case Id.CHOCO: setChoco(); break;
            case Id.NEON: setNeon(); break;
            case Id.TANGO: setTango(); break;
            case Id.TWILIGHT: setTwilight(); break;
            case Id.ZEN: setZen(); break;
            default: setClassic();
        }
        AppPref.strTheme = toName(theme);
    }

    /**
     * The string is matched against the loaded display names through toId. A name from another
     * language or an unknown string falls back to classic, and a null string throws
     * NullPointerException inside toId.
     */
    public void setTheme(String theme) {
        setTheme(toId(theme));
    }

    /**
     * Order matters in each setter. Colours are assigned first because setLabels and setButtons
     * read these fields, and calling them earlier would push the previous theme's text colours.
     * Here marked_hit_back equals marked_back, so a marked cell that is hit changes only its text
     * colour.
     */
    private void setClassic() {
        name = Name.CLASSIC;

        game_back = Colors.BLACK;
        board_back = Colors.BLUE;
        board_border = Colors.YELLOW;
        board_text = Colors.YELLOW;
        marked_back = Colors.WHITE;
        marked_text = Colors.BLUE;
        hit_back = Colors.RED;
        hit_text = Colors.YELLOW;
        marked_hit_back = Colors.WHITE;
        marked_hit_text = Colors.RED;
        ball_back = Colors.WHITE;
        ball_text = Colors.BLACK;
        ball_hit = Colors.YELLOW;
        paytable_back = Colors.BLUE;
        paytable_border = Colors.YELLOW;
        paytable_title_back = Colors.BLACK;
        paytable_title_text = Colors.YELLOW;
        paytable_text = Colors.YELLOW;
        paytable_hit_back = Colors.YELLOW;
        paytable_hit_text = Colors.BLUE;
        button_back = Colors.LIME;
        button_border = Colors.WHITE;
        button_text = Colors.BLACK;
        button_off_back = Colors.DARK_GREEN;
        big_button_back = Colors.GREEN_YELLOW;
        big_button_border = Colors.WHITE;
        big_button_text = Colors.BLACK;
        big_button_off_back = Colors.DARK_GREEN;
        info_top_text = Colors.LIME;
        info_middle_text = Colors.YELLOW;
        info_middle_message = Colors.WHITE;

        // Reads the fields assigned just above. Moving this call before them would leave the
        // styles one theme behind.
        setLabels();
        setButtons();

        // The drawable names follow "<theme>-normal/-big/-down/-off". Normal styles use "-normal"
        // and Big styles use "-big" for the up state, while all four share the same "-down" and
        // "-off". The trailing Medium or Big in a style name refers to the font chosen in
        // setButtons. Skin.getDrawable throws if a name is not registered in the skin.
        Assets.i.styles.buttonNormalMedium.up = Assets.i.skins.gameSkin.getDrawable("classic-normal");
        Assets.i.styles.buttonNormalMedium.down = Assets.i.skins.gameSkin.getDrawable("classic-down");
        Assets.i.styles.buttonNormalMedium.disabled = Assets.i.skins.gameSkin.getDrawable("classic-off");

        Assets.i.styles.buttonNormalBig.up = Assets.i.skins.gameSkin.getDrawable("classic-normal");
        Assets.i.styles.buttonNormalBig.down = Assets.i.skins.gameSkin.getDrawable("classic-down");
        Assets.i.styles.buttonNormalBig.disabled = Assets.i.skins.gameSkin.getDrawable("classic-off");

        Assets.i.styles.buttonBigMedium.up = Assets.i.skins.gameSkin.getDrawable("classic-big");
        Assets.i.styles.buttonBigMedium.down = Assets.i.skins.gameSkin.getDrawable("classic-down");
        Assets.i.styles.buttonBigMedium.disabled = Assets.i.skins.gameSkin.getDrawable("classic-off");

        Assets.i.styles.buttonBigBig.up = Assets.i.skins.gameSkin.getDrawable("classic-big");
        Assets.i.styles.buttonBigBig.down = Assets.i.skins.gameSkin.getDrawable("classic-down");
        Assets.i.styles.buttonBigBig.disabled = Assets.i.skins.gameSkin.getDrawable("classic-off");
    }

    /**
     * marked_back is the same TAN as board_back, so marked cells differ from plain ones only by
     * text colour (WHITE against BROWN). hit_back equals marked_hit_back, so hit cells likewise
     * differ only in text.
     */
    private void setChoco() {
        name = Name.CHOCO;

        game_back = Colors.CHOCO;
        board_back = Colors.TAN;
        board_border = Colors.BROWN;
        board_text = Colors.BROWN;
        marked_back = Colors.TAN;
        marked_text = Colors.WHITE;
        hit_back = Colors.ORANGE;
        hit_text = Colors.BROWN;
        marked_hit_back = Colors.ORANGE;
        marked_hit_text = Colors.RED;
        ball_back = Colors.WHEAT;
        ball_text = Colors.BLACK;
        ball_hit = Colors.GOLD;
        paytable_back = Colors.TAN;
        paytable_border = Colors.BROWN;
        paytable_title_back = Colors.CHOCO;
        paytable_title_text = Colors.GOLD;
        paytable_text = Colors.BROWN;
        paytable_hit_back = Colors.BROWN;
        paytable_hit_text = Colors.BURLYWOOD;
        button_back = Colors.SADDLE_BROWN;
        button_border = Colors.BISQUE;
        button_text = Colors.BISQUE;
        button_off_back = Colors.ROSY_BROWN;
        big_button_back = Colors.BROWN;
        big_button_border = Colors.BISQUE;
        big_button_text = Colors.BISQUE;
        big_button_off_back = Colors.ROSY_BROWN;
        info_top_text = Colors.WHEAT;
        info_middle_text = Colors.GOLD;
        info_middle_message = Colors.WHITE;

        setLabels();
        setButtons();

        // The drawable layout matches setClassic, with the "choco-" prefix.
        Assets.i.styles.buttonNormalMedium.up = Assets.i.skins.gameSkin.getDrawable("choco-normal");
        Assets.i.styles.buttonNormalMedium.down = Assets.i.skins.gameSkin.getDrawable("choco-down");
        Assets.i.styles.buttonNormalMedium.disabled = Assets.i.skins.gameSkin.getDrawable("choco-off");

        Assets.i.styles.buttonNormalBig.up = Assets.i.skins.gameSkin.getDrawable("choco-normal");
        Assets.i.styles.buttonNormalBig.down = Assets.i.skins.gameSkin.getDrawable("choco-down");
        Assets.i.styles.buttonNormalBig.disabled = Assets.i.skins.gameSkin.getDrawable("choco-off");

        Assets.i.styles.buttonBigMedium.up = Assets.i.skins.gameSkin.getDrawable("choco-big");
        Assets.i.styles.buttonBigMedium.down = Assets.i.skins.gameSkin.getDrawable("choco-down");
        Assets.i.styles.buttonBigMedium.disabled = Assets.i.skins.gameSkin.getDrawable("choco-off");

        Assets.i.styles.buttonBigBig.up = Assets.i.skins.gameSkin.getDrawable("choco-big");
        Assets.i.styles.buttonBigBig.down = Assets.i.skins.gameSkin.getDrawable("choco-down");
        Assets.i.styles.buttonBigBig.disabled = Assets.i.skins.gameSkin.getDrawable("choco-off");
    }

    /**
     * board_border equals game_back, so the board edge blends into the background. ball_hit and
     * paytable_back reuse board_back's NEON_YELLOW.
     */
    private void setNeon() {
        name = Name.NEON;

        game_back = Colors.NEON_BLACK;
        board_back = Colors.NEON_YELLOW;
        board_border = Colors.NEON_BLACK;
        board_text = Colors.NEON_BLUE;
        marked_back = Colors.WHITE;
        marked_text = Colors.DARK_SLATE_GRAY;
        hit_back = Colors.NEON_ORANGE;
        hit_text = Colors.NEON_BLUE;
        marked_hit_back = Colors.WHITE;
        marked_hit_text = Colors.NEON_RED;
        ball_back = Colors.NEON_CYAN;
        ball_text = Colors.NEON_BLACK;
        ball_hit = Colors.NEON_YELLOW;
        paytable_back = Colors.NEON_YELLOW;
        paytable_border = Colors.NEON_BLUE;
        paytable_title_back = Colors.NEON_BLACK;
        paytable_title_text = Colors.NEON_YELLOW;
        paytable_text = Colors.NEON_BLUE;
        paytable_hit_back = Colors.NEON_BLUE;
        paytable_hit_text = Colors.NEON_YELLOW;
        button_back = Colors.NEON_PURPLE;
        button_border = Colors.WHITE;
        button_text = Colors.NEON_BLACK;
        button_off_back = Colors.DARK_SLATE_BLUE;
        big_button_back = Colors.NEON_PINK;
        big_button_border = Colors.WHITE;
        big_button_text = Colors.NEON_BLACK;
        big_button_off_back = Colors.DARK_SLATE_BLUE;
        info_top_text = Colors.NEON_PINK;
        info_middle_text = Colors.NEON_PINK;
        info_middle_message = Colors.NEON_GREEN;

        setLabels();
        setButtons();

        // Same drawable layout as the other themes, with the "neon-" prefix.
        Assets.i.styles.buttonNormalMedium.up = Assets.i.skins.gameSkin.getDrawable("neon-normal");
        Assets.i.styles.buttonNormalMedium.down = Assets.i.skins.gameSkin.getDrawable("neon-down");
        Assets.i.styles.buttonNormalMedium.disabled = Assets.i.skins.gameSkin.getDrawable("neon-off");

        Assets.i.styles.buttonNormalBig.up = Assets.i.skins.gameSkin.getDrawable("neon-normal");
        Assets.i.styles.buttonNormalBig.down = Assets.i.skins.gameSkin.getDrawable("neon-down");
        Assets.i.styles.buttonNormalBig.disabled = Assets.i.skins.gameSkin.getDrawable("neon-off");

        Assets.i.styles.buttonBigMedium.up = Assets.i.skins.gameSkin.getDrawable("neon-big");
        Assets.i.styles.buttonBigMedium.down = Assets.i.skins.gameSkin.getDrawable("neon-down");
        Assets.i.styles.buttonBigMedium.disabled = Assets.i.skins.gameSkin.getDrawable("neon-off");

        Assets.i.styles.buttonBigBig.up = Assets.i.skins.gameSkin.getDrawable("neon-big");
        Assets.i.styles.buttonBigBig.down = Assets.i.skins.gameSkin.getDrawable("neon-down");
        Assets.i.styles.buttonBigBig.disabled = Assets.i.skins.gameSkin.getDrawable("neon-off");
    }

    /**
     * Borrows GOLDEN_ROD and MEDIUM_KHAKI from outside the TANGO_ set for the big button and the
     * disabled backs. hit_back equals game_back, and marked_back equals board_back.
     */
    private void setTango() {
        name = Name.TANGO;

        game_back = Colors.TANGO_BLACK;
        board_back = Colors.TANGO_DARK_PURPLE;
        board_border = Colors.TANGO_DARK_YELLOW;
        board_text = Colors.TANGO_LIGHT_YELLOW;
        marked_back = Colors.TANGO_DARK_PURPLE;
        marked_text = Colors.TANGO_WHITE;
        hit_back = Colors.TANGO_BLACK;
        hit_text = Colors.TANGO_LIGHT_YELLOW;
        marked_hit_back = Colors.TANGO_BLACK;
        marked_hit_text = Colors.TANGO_LIGHT_RED;
        ball_back = Colors.TANGO_LIGHT_GRAY;
        ball_text = Colors.TANGO_BLACK;
        ball_hit = Colors.TANGO_LIGHT_YELLOW;
        paytable_back = Colors.TANGO_DARK_PURPLE;
        paytable_border = Colors.TANGO_DARK_YELLOW;
        paytable_title_back = Colors.TANGO_BLACK;
        paytable_title_text = Colors.TANGO_ORANGE;
        paytable_text = Colors.TANGO_LIGHT_YELLOW;
        paytable_hit_back = Colors.TANGO_LIGHT_YELLOW;
        paytable_hit_text = Colors.TANGO_DARK_PURPLE;
        button_back = Colors.TANGO_ORANGE;
        button_border = Colors.TANGO_GRAY2;
        button_text = Colors.TANGO_BLACK;
        button_off_back = Colors.MEDIUM_KHAKI;
        big_button_back = Colors.GOLDEN_ROD;
        big_button_border = Colors.TANGO_GRAY2;
        big_button_text = Colors.TANGO_BLACK;
        big_button_off_back = Colors.MEDIUM_KHAKI;
        info_top_text = Colors.TANGO_ORANGE;
        info_middle_text = Colors.TANGO_ORANGE;
        info_middle_message = Colors.TANGO_WHITE;

        setLabels();
        setButtons();

        // Same drawable layout as the other themes, with the "tango-" prefix.
        Assets.i.styles.buttonNormalMedium.up = Assets.i.skins.gameSkin.getDrawable("tango-normal");
        Assets.i.styles.buttonNormalMedium.down = Assets.i.skins.gameSkin.getDrawable("tango-down");
        Assets.i.styles.buttonNormalMedium.disabled = Assets.i.skins.gameSkin.getDrawable("tango-off");

        Assets.i.styles.buttonNormalBig.up = Assets.i.skins.gameSkin.getDrawable("tango-normal");
        Assets.i.styles.buttonNormalBig.down = Assets.i.skins.gameSkin.getDrawable("tango-down");
        Assets.i.styles.buttonNormalBig.disabled = Assets.i.skins.gameSkin.getDrawable("tango-off");

        Assets.i.styles.buttonBigMedium.up = Assets.i.skins.gameSkin.getDrawable("tango-big");
        Assets.i.styles.buttonBigMedium.down = Assets.i.skins.gameSkin.getDrawable("tango-down");
        Assets.i.styles.buttonBigMedium.disabled = Assets.i.skins.gameSkin.getDrawable("tango-off");

        Assets.i.styles.buttonBigBig.up = Assets.i.skins.gameSkin.getDrawable("tango-big");
        Assets.i.styles.buttonBigBig.down = Assets.i.skins.gameSkin.getDrawable("tango-down");
        Assets.i.styles.buttonBigBig.disabled = Assets.i.skins.gameSkin.getDrawable("tango-off");
    }

    /**
     * board_back, marked_back, paytable_back and button_back are all TWI_BLACK, so text colour
     * alone separates marked from plain cells. paytable_title_back and the disabled backs reuse
     * game_back's TWI_GRAY.
     */
    private void setTwilight() {
        name = Name.TWILIGHT;

        game_back = Colors.TWI_GRAY;
        board_back = Colors.TWI_BLACK;
        board_border = Colors.TWI_YELLOW;
        board_text = Colors.TWI_YELLOW;
        marked_back = Colors.TWI_BLACK;
        marked_text = Colors.TWI_WHITE;
        hit_back = Colors.TWI_DARK_BLUE;
        hit_text = Colors.TWI_YELLOW;
        marked_hit_back = Colors.TWI_DARK_BLUE;
        marked_hit_text = Colors.TWI_RED;
        ball_back = Colors.TWI_PURPLE;
        ball_text = Colors.TWI_BLACK;
        ball_hit = Colors.TWI_YELLOW;
        paytable_back = Colors.TWI_BLACK;
        paytable_border = Colors.TWI_YELLOW;
        paytable_title_back = Colors.TWI_GRAY;
        paytable_title_text = Colors.TWI_YELLOW;
        paytable_text = Colors.TWI_YELLOW;
        paytable_hit_back = Colors.TWI_YELLOW;
        paytable_hit_text = Colors.TWI_BLACK;
        button_back = Colors.TWI_BLACK;
        button_border = Colors.TWI_YELLOW;
        button_text = Colors.TWI_WHITE;
        button_off_back = Colors.TWI_GRAY;
        big_button_back = Colors.TWI_GREEN;
        big_button_border = Colors.TWI_YELLOW;
        big_button_text = Colors.TWI_BLACK;
        big_button_off_back = Colors.TWI_GRAY;
        info_top_text = Colors.TWI_WHITE;
        info_middle_text = Colors.TWI_YELLOW;
        info_middle_message = Colors.TWI_WHITE;

        setLabels();
        setButtons();

        // Same drawable layout as the other themes, with the "twilight-" prefix.
        Assets.i.styles.buttonNormalMedium.up = Assets.i.skins.gameSkin.getDrawable("twilight-normal");
        Assets.i.styles.buttonNormalMedium.down = Assets.i.skins.gameSkin.getDrawable("twilight-down");
        Assets.i.styles.buttonNormalMedium.disabled = Assets.i.skins.gameSkin.getDrawable("twilight-off");

        Assets.i.styles.buttonNormalBig.up = Assets.i.skins.gameSkin.getDrawable("twilight-normal");
        Assets.i.styles.buttonNormalBig.down = Assets.i.skins.gameSkin.getDrawable("twilight-down");
        Assets.i.styles.buttonNormalBig.disabled = Assets.i.skins.gameSkin.getDrawable("twilight-off");

        Assets.i.styles.buttonBigMedium.up = Assets.i.skins.gameSkin.getDrawable("twilight-big");
        Assets.i.styles.buttonBigMedium.down = Assets.i.skins.gameSkin.getDrawable("twilight-down");
        Assets.i.styles.buttonBigMedium.disabled = Assets.i.skins.gameSkin.getDrawable("twilight-off");

        Assets.i.styles.buttonBigBig.up = Assets.i.skins.gameSkin.getDrawable("twilight-big");
        Assets.i.styles.buttonBigBig.down = Assets.i.skins.gameSkin.getDrawable("twilight-down");
        Assets.i.styles.buttonBigBig.disabled = Assets.i.skins.gameSkin.getDrawable("twilight-off");
    }

    /**
     * marked_back equals board_back, and hit_back equals marked_hit_back. paytable_title_back
     * reuses game_back, and the paytable hit colours swap paytable_back and paytable_text.
     */
    private void setZen() {
        name = Name.ZEN;

        game_back = Colors.ZEN_DARK_PURPLE;
        board_back = Colors.ZEN_DARK_OLIVE;
        board_border = Colors.ZEN_BEIGE;
        board_text = Colors.ZEN_BEIGE;
        marked_back = Colors.ZEN_DARK_OLIVE;
        marked_text = Colors.ZEN_WHITE;
        hit_back = Colors.ZEN_LIGHT_RED3;
        hit_text = Colors.ZEN_BEIGE;
        marked_hit_back = Colors.ZEN_LIGHT_RED3;
        marked_hit_text = Colors.ZEN_RED;
        ball_back = Colors.ZEN_WHITE;
        ball_text = Colors.ZEN_DARK_BROWN;
        ball_hit = Colors.ZEN_BEIGE;
        paytable_back = Colors.ZEN_DARK_OLIVE;
        paytable_border = Colors.ZEN_BEIGE;
        paytable_title_back = Colors.ZEN_DARK_PURPLE;
        paytable_title_text = Colors.ZEN_BEIGE;
        paytable_text = Colors.ZEN_BEIGE;
        paytable_hit_back = Colors.ZEN_BEIGE;
        paytable_hit_text = Colors.ZEN_DARK_OLIVE;
        button_back = Colors.ZEN_LIGHT_GREEN;
        button_border = Colors.ZEN_WHITE;
        button_text = Colors.ZEN_DARK_BROWN;
        button_off_back = Colors.ZEN_DARK_GRAY;
        big_button_back = Colors.ZEN_LIGHT_BLUE;
        big_button_border = Colors.ZEN_WHITE;
        big_button_text = Colors.ZEN_DARK_BROWN;
        big_button_off_back = Colors.ZEN_DARK_GRAY;
        info_top_text = Colors.ZEN_LIGHT_GREEN;
        info_middle_text = Colors.ZEN_BEIGE;
        info_middle_message = Colors.ZEN_WHITE;

        setLabels();
        setButtons();

        // Same drawable layout as the other themes, with the "zen-" prefix.
        Assets.i.styles.buttonNormalMedium.up = Assets.i.skins.gameSkin.getDrawable("zen-normal");
        Assets.i.styles.buttonNormalMedium.down = Assets.i.skins.gameSkin.getDrawable("zen-down");
        Assets.i.styles.buttonNormalMedium.disabled = Assets.i.skins.gameSkin.getDrawable("zen-off");

        Assets.i.styles.buttonNormalBig.up = Assets.i.skins.gameSkin.getDrawable("zen-normal");
        Assets.i.styles.buttonNormalBig.down = Assets.i.skins.gameSkin.getDrawable("zen-down");
        Assets.i.styles.buttonNormalBig.disabled = Assets.i.skins.gameSkin.getDrawable("zen-off");

        Assets.i.styles.buttonBigMedium.up = Assets.i.skins.gameSkin.getDrawable("zen-big");
        Assets.i.styles.buttonBigMedium.down = Assets.i.skins.gameSkin.getDrawable("zen-down");
        Assets.i.styles.buttonBigMedium.disabled = Assets.i.skins.gameSkin.getDrawable("zen-off");

        Assets.i.styles.buttonBigBig.up = Assets.i.skins.gameSkin.getDrawable("zen-big");
        Assets.i.styles.buttonBigBig.down = Assets.i.skins.gameSkin.getDrawable("zen-down");
        Assets.i.styles.buttonBigBig.disabled = Assets.i.skins.gameSkin.getDrawable("zen-off");
    }

    /**
     * Copies only the text colours into the shared label styles, by reference, so later mutation
     * of a field's Color shows in the label. Backgrounds, borders and ball_hit are not pushed here
     * and stay available on the fields.
     */
    private void setLabels() {
        Assets.i.styles.labelBoard.fontColor = board_text;
        Assets.i.styles.labelBoardMarked.fontColor = marked_text;
        Assets.i.styles.labelBoardHit.fontColor = hit_text;
        Assets.i.styles.labelBoardMarkedHit.fontColor = marked_hit_text;
        Assets.i.styles.labelPaytableTitle.fontColor = paytable_title_text;
        Assets.i.styles.labelPaytable.fontColor = paytable_text;
        Assets.i.styles.labelPaytableHit.fontColor = paytable_hit_text;
        Assets.i.styles.labelBall.fontColor = ball_text;
        Assets.i.styles.labelInfoTop.fontColor = info_top_text;
        Assets.i.styles.labelInfoMiddle.fontColor = info_middle_text;
        Assets.i.styles.labelInfoMiddleMessage.fontColor = info_middle_message;
    }

    /**
     * Normal styles take button_text and Big styles take big_button_text. The Medium and Big
     * suffixes pick the medium or big font. Button backs, borders and off backs are not applied
     * here, because the drawables set by each theme carry that look.
     */
    private void setButtons() {
        Assets.i.styles.buttonNormalMedium.font = Assets.i.fonts.medium;
        Assets.i.styles.buttonNormalMedium.fontColor = button_text;
        Assets.i.styles.buttonNormalBig.font = Assets.i.fonts.big;
        Assets.i.styles.buttonNormalBig.fontColor = button_text;

        Assets.i.styles.buttonBigMedium.font = Assets.i.fonts.medium;
        Assets.i.styles.buttonBigMedium.fontColor = big_button_text;
        Assets.i.styles.buttonBigBig.font = Assets.i.fonts.big;
        Assets.i.styles.buttonBigBig.fontColor = big_button_text;
    }

    /**
     * Static, and reads the static Name strings, so it returns null for every id until a Theme has
     * been constructed. Any id outside 0 to 5 yields the classic name.
     */
    public static String toName(int id) {
        switch (id) {
            case Theme.Id.CLASSIC:      return Theme.Name.CLASSIC;
            case Theme.Id.CHOCO:        return Theme.Name.CHOCO;
            case Theme.Id.NEON:         return Theme.Name.NEON;
            case Theme.Id.TANGO:        return Theme.Name.TANGO;
            case Theme.Id.TWILIGHT:     return Theme.Name.TWILIGHT;
            case Theme.Id.ZEN:          return Theme.Name.ZEN;
            default:                    return Theme.Name.CLASSIC;
        }
    }

    /**
     * Compares in declaration order, so if two names were equal the earlier id would win. When the
     * six names are distinct, toId(toName(3)) returns 3. A null argument throws
     * NullPointerException at the first equals, and anything unmatched maps to CLASSIC.
     */
    public static int toId(String name) {
        if (name.equals(Name.CLASSIC))          return Theme.Id.CLASSIC;
        else if (name.equals(Name.CHOCO))       return Theme.Id.CHOCO;
        else if (name.equals(Name.NEON))        return Theme.Id.NEON;
        else if (name.equals(Name.TANGO))       return Theme.Id.TANGO;
        else if (name.equals(Name.TWILIGHT))    return Theme.Id.TWILIGHT;
        else if (name.equals(Name.ZEN))         return Theme.Id.ZEN;
        else                                    return Theme.Id.CLASSIC;
    }
}
