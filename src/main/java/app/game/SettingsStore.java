/*
 * Keeps settings, credit, bet and hit statistics in static fields and writes them to a Preferences
 * file, each value as Base64 of a PBEWithMD5AndDES ciphertext keyed from
 * AndroidMessenger.password. encrypt and decrypt reach the Context through platformHolder, so it
 * must be set before any read or write. Static initialization reads AssetHolder.INSTANCE.bundle
 * and opens the Preferences, so the bundle and Gdx.app must be ready before this class is first
 * touched. save stages every value and then flushes once.
 */
package app.game;

import app.platform.AndroidMessenger;
import app.platform.Controller;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class SettingsStore {
    public static Controller platformHolder;

    public static final String DEFAULT_SPEED = AssetHolder.INSTANCE.bundle.get("normal");

    public static final String DEFAULT_THEME = AssetHolder.INSTANCE.bundle.get("classic");

    public static final String DEFAULT_STOP_IF_AUTOPLAY = AssetHolder.INSTANCE.bundle.get("all_spots_hit");

    public static Preferences settings = Gdx.app.getPreferences("Keno Master");

    public static String speed = DEFAULT_SPEED;

    public static String theme = DEFAULT_THEME;

    public static boolean soundEnabled = true;

    public static String numGamesAutoplay = "10";

    public static String stopIfAutoplay = DEFAULT_STOP_IF_AUTOPLAY;

    public static boolean autoQuickPick = false;

    public static long creditCents = 1000;

    public static long bet = 5;

    public static long denom = 1;

    public static long lastFreeCreditTimeMillis = 0;

    public static int curShowAdCount = 0;

    // Stored values are encrypted with a key salted by the device's android_id
    public static String decrypt(String encrypted, String defaultVal) {
        // The Context lookup sits outside the try, so a null platformHolder or a messenger of
        // another type throws instead of returning defaultVal.
        Context context = ((AndroidMessenger) platformHolder.messenger).context.getApplicationContext();
        try {
            byte[] bytes = encrypted != null ? Base64.decode(encrypted, Base64.DEFAULT) : new byte[0];
            SecretKey secretKey = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(AndroidMessenger.password));
            // 20 is the iteration count; because the salt comes from android_id, text written on a
            // device with a different android_id fails to decrypt and yields defaultVal.
            PBEParameterSpec parameterSpec = new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes("UTF-8"), 20);
            Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec);
            return new String(cipher.doFinal(bytes), "UTF-8");
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key or bad padding, is logged and turned
            // into defaultVal, so callers never get an exception from inside this block.
            Log.e(AndroidMessenger.class.getName(), "Warning, could not decrypt the value.  It may be stored in plaintext.  " + e.getMessage());
            return defaultVal;
        }
    }

    public static String encrypt(String aSecretValue) {
        Context context = ((AndroidMessenger) platformHolder.messenger).context.getApplicationContext();
        try {
            byte[] bytes = aSecretValue != null ? aSecretValue.getBytes("UTF-8") : new byte[0];
            // Same key and salt as decrypt; PBEWithMD5AndDES derives its IV from them too, so the
            // same text on the same device always encrypts to the same string.
            SecretKey secretKey = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(AndroidMessenger.password));
            PBEParameterSpec parameterSpec = new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes("UTF-8"), 20);
            Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec);
            return new String(Base64.encode(cipher.doFinal(bytes), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            // Unlike decrypt, failures here are rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public static long getLong(String key, long defaultValue) {
        // The default is encrypted so an absent key decrypts back to it: getLong("bet", 5) with
        // nothing stored returns 5. A stored value that decrypts to non-numeric text makes
        // parseLong throw NumberFormatException.
        String encryptedDefault = encrypt(Long.toString(defaultValue));
        return Long.parseLong(decrypt(settings.getString(key, encryptedDefault), Long.toString(defaultValue)));
    }

    public static void putLong(String key, long val) {
        String encryptedValue = encrypt(Long.toString(val));
        // Only stages the value; nothing reaches storage until settings.flush(), which save calls
        // last.
        settings.putString(key, encryptedValue);
    }

    public static void save() {
        settings.putString("strSpeed", encrypt(speed));
        settings.putString("strTheme", encrypt(theme));
        settings.putString("soundEnabled", encrypt(Boolean.toString(soundEnabled)));
        settings.putString("strNumGamesAutoplay", encrypt(numGamesAutoplay));
        settings.putString("strStopIfAutoplay", encrypt(stopIfAutoplay));
        settings.putString("bAutoQuickPick", encrypt(Boolean.toString(autoQuickPick)));
        putLong("creditCents", creditCents);
        putLong("bet", bet);
        putLong("denom", denom);
        StringBuilder sb = new StringBuilder();
        // Writes the HitStats for each spot count from 0 to 10, each with 11 hitCount and hitWin
        // entries plus totalBet, so 253 keys such as hitCount3x2 from
        // GameEngine.hitStats[3].hitCounts[2].
        for (int spotCount = 0; spotCount <= 10; spotCount++) {
            for (int hitCount = 0; hitCount <= 10; hitCount++) {
                sb.delete(0, sb.length());
                sb.append("hitCount");
                sb.append(Integer.toString(spotCount));
                sb.append("x");
                sb.append(Integer.toString(hitCount));
                putLong(sb.toString(), GameEngine.hitStats[spotCount].hitCounts[hitCount]);
                sb.delete(0, sb.length());
                sb.append("hitWin");
                sb.append(Integer.toString(spotCount));
                sb.append("x");
                sb.append(Integer.toString(hitCount));
                putLong(sb.toString(), GameEngine.hitStats[spotCount].hitWins[hitCount]);
            }
            sb.delete(0, sb.length());
            sb.append("totalBet");
            sb.append(Integer.toString(spotCount));
            putLong(sb.toString(), GameEngine.hitStats[spotCount].totalBet);
        }
        putLong("lastFreeCreditTimeMillis", lastFreeCreditTimeMillis);
        settings.putString("curShowAdCount", encrypt(Integer.toString(curShowAdCount)));
        // If any encrypt call above throws, flush is never reached and the staged values are not
        // written.
        settings.flush();
    }
}
