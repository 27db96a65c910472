/*
 * Android implementation of PlatformUtils. All three toast methods go through showToast, which,
 * like alertBox, posts its work with runOnUiThread so the widget is built on the UI thread
 * whichever thread calls. encryptPref and decryptPref each get a new cipher from cipher(), keyed
 * by the fixed password and salted with the device's ANDROID_ID, and pass the ciphertext around as
 * Base64 text. A stored value therefore decrypts only where that salt matches; decryptPref turns
 * any failure into the caller's fallback, while encryptPref rethrows it.
 */
package core;

import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.eldavia.kenomaster.AndroidLauncher;
import com.eldavia.kenomaster.PlatformUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Android side of PlatformUtils: toasts and alerts on the UI thread, and preference values
 * encrypted with PBEWithMD5AndDES salted by the device's ANDROID_ID.
 */
public final class AndroidMessenger implements PlatformUtils {
    /**
     * Key material for every preference value; changing it makes every previously stored value
     * fall back on decrypt.
     */
    public static final char[] password = "com.eldavia.kenomaster.prefs".toCharArray();

    public final AndroidLauncher context;

    public AndroidMessenger(AndroidLauncher context) {
        this.context = context;
    }

    @Override
    public void toastShort(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    @Override
    public void toastLong(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    @Override
    public void toast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    private void showToast(final String text, final int duration) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }

    @Override
    public void alertBox(final String title, final String message) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    public String encryptPref(String unencrypted) {
        try {
            // A null value is encrypted as zero bytes instead of failing.
            byte[] bytes = unencrypted != null ? unencrypted.getBytes("UTF-8") : new byte[0];
            // NO_WRAP keeps the Base64 on one line, so the stored text has no line breaks.
            return new String(Base64.encode(cipher(Cipher.ENCRYPT_MODE).doFinal(bytes), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns fallback when the value does not decrypt, e.g. when it was stored on another device.
     */
    @Override
    public String decryptPref(String encrypted, String fallback) {
        try {
            // DEFAULT decoding also reads NO_WRAP output; text that fails to decode or decrypt
            // ends in the fallback below.
            byte[] bytes = encrypted != null ? Base64.decode(encrypted, Base64.DEFAULT) : new byte[0];
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), "UTF-8");
        } catch (Exception e) {
            Log.e(AndroidMessenger.class.getName(), "Warning, could not decrypt the value.  It may be stored in plaintext.  " + e.getMessage());
            return fallback;
        }
    }

    /**
     * Builds a new Cipher on each call, so encrypt and decrypt calls share no cipher state, and
     * the salt is read again from Settings.Secure each time.
     */
    private Cipher cipher(int mode) throws Exception {
        Context app = context.getApplicationContext();
        SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(password));
        // A different ANDROID_ID gives a different salt, so older values no longer decrypt; a null
        // one makes getBytes below throw, which encryptPref rethrows and decryptPref turns into
        // the fallback.
        String salt = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
        cipher.init(mode, key, new PBEParameterSpec(salt.getBytes("UTF-8"), 20));
        return cipher;
    }
}
