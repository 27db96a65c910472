/*
 * Platform services for short, long and default toasts, alert boxes, and encrypting or decrypting
 * stored preference strings.
 */
package com.eldavia.kenomaster;

public interface PlatformUtils {
    void toastShort(String text);
    void toastLong(String text);
    void toast(String text);
    void alertBox(String title, String message);
    String encryptPref(String unencrypted);
    String decryptPref(String encrypted, String salt);

}
