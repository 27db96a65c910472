/*
 * Persists the game's settings, credit balance, bet, denomination, per-spot-count hit statistics
 * and two counters in one libGDX Preferences store, keeping every value as an encoded string. The
 * public static fields hold the live state: load() fills them and World.stats from storage, and
 * save() writes them back and flushes. Each typed put/get pair turns its value into text and
 * routes it through encode/decode, which delegate to the game's platformUtils, so init() must run
 * before any load, save, put or get. The defaults read localized strings from Assets, so Assets'
 * strings must be loaded before this class is first touched.
 */
package com.eldavia.kenomaster.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.eldavia.kenomaster.KenoMaster;

public class AppPref {
    // Static constant - defaults
    public static final String DEFAULT_SPEED = Assets.i.s.get("normal");
    public static final String DEFAULT_THEME = Assets.i.s.get("classic");
    /**
     * Starting balance used by load when no creditCents key exists yet.
     */
    public static final long DEFAULT_CREDITS = 1000L;
    public static final boolean DEFAULT_SOUND = true;
    public static final String DEFAULT_NUM_GAMES_AUTOPLAY = "10";
    public static final String DEFAULT_STOP_IF_AUTOPLAY = Assets.i.s.get("all_spots_hit");
    public static final boolean DEFAULT_AUTO_QUICK_PICK = false;
    public static final long DEFAULT_BET = 5L;
    public static final long DEFAULT_DENOM = 1L;

    // Static constants
    public static final String TAG = AppPref.class.getSimpleName();

    // Singleton pattern
    public static AppPref i = new AppPref();
    /**
     * Returns the instance created during class initialization, after the DEFAULT constants above;
     * all state is static, so the instance matters only because its constructor opens prefs.
     */
    public static AppPref getInstance() { return i; }

    // Members
    private static Preferences prefs;
    /**
     * Used only by encode and decode; it stays null until init is called.
     */
    private static KenoMaster game;

    // Current states
    public static String strSpeed = DEFAULT_SPEED;
    /**
     * Each field starts from its default and is overwritten by load; save persists whatever these
     * hold at call time.
     */
    public static String strTheme = DEFAULT_THEME;
    public static boolean soundEnabled = DEFAULT_SOUND;
    public static String strNumGamesAutoplay = DEFAULT_NUM_GAMES_AUTOPLAY;
    public static String strStopIfAutoplay = DEFAULT_STOP_IF_AUTOPLAY;
    public static boolean bAutoQuickPick = DEFAULT_AUTO_QUICK_PICK;
    public static long creditCents = DEFAULT_CREDITS;
    public static long bet = DEFAULT_BET;
    public static long denom = DEFAULT_DENOM;

    // Counters and timers
    public static long lastFreeCreditTimeMillis = 0;
    /**
     * Both counters are written by save and restored by load, falling back to 0 when absent.
     */
    public static int curShowAdCount = 0;

    //------------------------------------------------------------------------------------------
    private AppPref() {
        // The static prefs is assigned here, so the store exists as soon as i is constructed,
        // which requires Gdx.app to be set up by then.
        prefs = Gdx.app.getPreferences("Keno Master");
    }

    //------------------------------------------------------------------------------------------
    public static void init(KenoMaster _game) {
        // Must be called before load, save or any put/get method, since encode and decode
        // dereference game.
        game = _game;
    }

    //------------------------------------------------------------------------------------------
    public static void load() {
        // Any missing key yields its default, e.g. an empty store gives bet 5, denom 1 and
        // creditCents 1000.
        strSpeed = getString64("strSpeed", DEFAULT_SPEED);
        strTheme = getString64("strTheme", DEFAULT_THEME);
        soundEnabled = getBoolean64("soundEnabled", DEFAULT_SOUND);
        strNumGamesAutoplay = getString64("strNumGamesAutoplay", DEFAULT_NUM_GAMES_AUTOPLAY);
        strStopIfAutoplay = getString64("strStopIfAutoplay", DEFAULT_STOP_IF_AUTOPLAY);
        bAutoQuickPick = getBoolean64("bAutoQuickPick", DEFAULT_AUTO_QUICK_PICK);
        creditCents = getLong64("creditCents", DEFAULT_CREDITS);
        bet = getLong64("bet", DEFAULT_BET);
        denom = getLong64("denom", DEFAULT_DENOM);

        StringBuilder sb = new StringBuilder();
        // Both loops are inclusive, so World.stats needs MAX_MARKS+1 entries and each entry must
        // accept hit indexes 0..MAX_HITS. Keys are built as, for spotCount 3 and hitCount 2,
        // "hitCount3x2" and "hitWin3x2", then "totalBet3" after the inner loop; save builds the
        // same names, so both formats must change together.
        for (int spotCount = 0; spotCount <= Board.MAX_MARKS; spotCount++) {
            for (int hitCount = 0; hitCount <= Board.MAX_HITS; hitCount++) {
                // Clearing the builder lets one buffer serve every key instead of allocating a new
                // one per key.
                sb.delete(0, sb.length());
                sb.append("hitCount");
                sb.append(Integer.toString(spotCount));
                sb.append("x");
                sb.append(Integer.toString(hitCount));
                World.stats[spotCount].setHitCount(hitCount, getLong64(sb.toString(), 0L));

                sb.delete(0, sb.length());
                sb.append("hitWin");
                sb.append(Integer.toString(spotCount));
                sb.append("x");
                sb.append(Integer.toString(hitCount));
                World.stats[spotCount].setHitWin(hitCount, getLong64(sb.toString(), 0L));
            }

            sb.delete(0, sb.length());
            sb.append("totalBet");
            sb.append(Integer.toString(spotCount));
            World.stats[spotCount].setTotalBet(getLong64(sb.toString(), 0L));
        }

        lastFreeCreditTimeMillis = getLong64("lastFreeCreditTimeMillis", 0L);
        curShowAdCount = getInt64("curShowAdCount", 0);
    }


    //------------------------------------------------------------------------------------------
    public static void putBoolean64(String key, boolean val) {
        // Every put method only stages the encoded string in prefs; nothing reaches storage until
        // save() calls flush.
        String encodedValue = encode(Boolean.toString(val));
        prefs.putString(key, encodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static void putInt64(String key, int val) {
        String encodedValue = encode(Integer.toString(val));
        prefs.putString(key, encodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static void putLong64(String key, long val) {
        String encodedValue = encode(Long.toString(val));
        prefs.putString(key, encodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static void putFloat64(String key, float val) {
        // The float is stored as its int bit pattern in decimal, so getFloat64 rebuilds it exactly
        // with intBitsToFloat.
        String encodedValue = encode(Integer.toString(Float.floatToIntBits(val)));
        prefs.putString(key, encodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static void putDouble64(String key, double val) {
        // Same scheme as floats, using the 64-bit raw pattern that getDouble64 turns back with
        // longBitsToDouble.
        String encodedValue = encode(Long.toString(Double.doubleToRawLongBits(val)));
        prefs.putString(key, encodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static void putString64(String key, String val) {
        String encodedValue = encode(val);
        prefs.putString(key, encodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static boolean getBoolean64(String key, boolean def) {
        // Every getter follows these steps: encode the default so a missing key returns text in
        // the same encoded form as a stored one, decode it with the plain default passed along,
        // then parse. Boolean.parseBoolean gives false for any text other than "true", ignoring
        // case.
        String encodedDef = encode(Boolean.toString(def));

        String encodedValue = prefs.getString(key, encodedDef);
        String decodedValue = decode(encodedValue, Boolean.toString(def));

        return Boolean.parseBoolean(decodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static int getInt64(String key, int def) {
        String encodedDef = encode(Integer.toString(def));

        String encodedValue = prefs.getString(key, encodedDef);
        String decodedValue = decode(encodedValue, Integer.toString(def));

        // Integer.parseInt throws NumberFormatException if the decoded text is not an int, e.g. a
        // key written by putLong64 with a value beyond int range, so each key must be read with
        // the getter that matches its put.
        return Integer.parseInt(decodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static long getLong64(String key, long def) {
        String encodedDef = encode(Long.toString(def));

        String encodedValue = prefs.getString(key, encodedDef);
        String decodedValue = decode(encodedValue, Long.toString(def));

        return Long.parseLong(decodedValue);
    }

    //------------------------------------------------------------------------------------------
    public static float getFloat64(String key, float def) {
        // The default goes through its raw bit pattern so the fallback text has the same shape as
        // what putFloat64 writes.
        int defBits = Float.floatToRawIntBits(def);
        String encodedDef = encode(Integer.toString(defBits));

        String encodedValue = prefs.getString(key, encodedDef);
        String decodedValue = decode(encodedValue, Integer.toString(defBits));

        return Float.intBitsToFloat(Integer.parseInt(decodedValue));
    }

    //------------------------------------------------------------------------------------------
    public static double getDouble64(String key, double def) {
        long defBits = Double.doubleToRawLongBits(def);
        String encodedDef = encode(Long.toString(defBits));

        String encodedValue = prefs.getString(key, encodedDef);
        String decodedValue = decode(encodedValue, Long.toString(defBits));

        return Double.longBitsToDouble(Long.parseLong(decodedValue));
    }

    //------------------------------------------------------------------------------------------
    public static String getString64(String key, String def) {
        String encodedDef = encode(def);

        String encodedValue = prefs.getString(key, encodedDef);
        String decodedValue = decode(encodedValue, def);

        return decodedValue;
    }

    //------------------------------------------------------------------------------------------
    public static void save() {
        // Every key written here must match the one read in load, including the statistics key
        // names built below.
        putString64("strSpeed", strSpeed);
        putString64("strTheme", strTheme);
        putBoolean64("soundEnabled", soundEnabled);
        putString64("strNumGamesAutoplay", strNumGamesAutoplay);
        putString64("strStopIfAutoplay", strStopIfAutoplay);
        putBoolean64("bAutoQuickPick", bAutoQuickPick);
        putLong64("creditCents", creditCents);
        putLong64("bet", bet);
        putLong64("denom", denom);

        StringBuilder sb = new StringBuilder();
        for (int spotCount = 0; spotCount <= Board.MAX_MARKS; spotCount++) {
            for (int hitCount = 0; hitCount <= Board.MAX_HITS; hitCount++) {
                sb.delete(0, sb.length());
                sb.append("hitCount");
                sb.append(Integer.toString(spotCount));
                sb.append("x");
                sb.append(Integer.toString(hitCount));
                putLong64(sb.toString(), World.stats[spotCount].getHitCount(hitCount));

                sb.delete(0, sb.length());
                sb.append("hitWin");
                sb.append(Integer.toString(spotCount));
                sb.append("x");
                sb.append(Integer.toString(hitCount));
                putLong64(sb.toString(), World.stats[spotCount].getHitWin(hitCount));
            }

            sb.delete(0, sb.length());
            sb.append("totalBet");
            sb.append(Integer.toString(spotCount));
            putLong64(sb.toString(), World.stats[spotCount].getTotalBet());
        }

        putLong64("lastFreeCreditTimeMillis", lastFreeCreditTimeMillis);
        putInt64("curShowAdCount", curShowAdCount);

        // Writes all staged puts to storage, including any made by other callers since the last
        // flush.
        prefs.flush();
    }

    //------------------------------------------------------------------------------------------
    public static String encode(String value) {
        // Every persisted value passes through this, and its result is what the preference store
        // holds.
        return game.platformUtils.encryptPref(value);
    }

    //------------------------------------------------------------------------------------------
    public static String decode(String encodedValue, String defReturn) {
        // defReturn is handed to decryptPref together with the encoded text; the getters pass
        // their plain default here.
        return game.platformUtils.decryptPref(encodedValue, defReturn);
    }
}
