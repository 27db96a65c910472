/*
 * Forwards each analytics event's category, name and action unchanged to the launcher activity's
 * logFirebaseEvent, holding no state beyond the activity reference.
 */
package com.eldavia.kenomaster;

public class AndroidFirebase implements Firebase {
    private final AndroidLauncher activity;

    public AndroidFirebase(AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void logEvent(String category, String name, String action) {
        activity.logFirebaseEvent(category, name, action);
    }
}
