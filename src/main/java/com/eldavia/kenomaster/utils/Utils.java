package com.eldavia.kenomaster.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.TimeUtils;
import com.eldavia.kenomaster.game.AppPref;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers shared by the screens and dialogs: sound playback, elapsed time and number text.
 */
public class Utils {

    /**
     * Plays the sound once, only while sound is enabled in the options.
     */
    public static void playSound(Sound sound) {
        if (AppPref.soundEnabled) {
            sound.play();
        }
    }

    /**
     * Whole seconds elapsed since the given wall-clock time in milliseconds.
     */
    public static long getDeltaSecs(long startMillis) {
        return TimeUtils.timeSinceMillis(startMillis) / 1000;
    }

    /**
     * Whole minutes elapsed since the given wall-clock time in milliseconds.
     */
    public static long getDeltaMins(long startMillis) {
        return getDeltaSecs(startMillis) / 60;
    }

    /**
     * Formats seconds as hours, minutes and seconds, e.g. 10800 gives "03:00:00".
     */
    public static String secsToTimeStr(long secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, (secs / 60) % 60, secs % 60);
    }

    /**
     * Rounds half up to the given number of decimals, e.g. 12.345 with 2 gives "12.35".
     */
    public static String doubleToStr(double value, int decimals) {
        return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toString();
    }
}
