/*
 * One Robolectric walk through start-up: the load screen with the app name and version, then the
 * game screen's initial labels and enabled buttons, a tap that marks the first tile, and the
 * back-button quit dialog, first cancelled and then confirmed.
 */
package com.eldavia.kenomaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldavia.kenomaster.screens.GameScreen;
import com.eldavia.kenomaster.screens.LoadScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThenGameScreenWhoseBoardTakesTapsAndBackAsksBeforeQuitting() {
        Phone phone = Phone.start();
        assertTrue(phone.screen() instanceof LoadScreen);
        String splash = phone.show();
        assertTrue(splash, splash.contains("appNameStr: Keno Master") && splash.contains("Version 1.2.6"));

        phone.waitForGameScreen();
        phone.waitSeconds(1.1f);
        assertTrue(phone.screen() instanceof GameScreen);
        String shown = phone.show();
        // Each entry must appear in show()'s text exactly as written, including the enabled
        // suffix.
        for (String line : new String[] {"label: Win 0", "label: Bet 5", "label: Credit 1000", "label: Marked 0",
                "label: Hit 0", "label: Hits", "button: Options (enabled)", "button: Stats (enabled)",
                "button: Erase (enabled)", "button: Quick Pick (enabled)", "button: Bet - (enabled)",
                "button: Bet + (enabled)", "button: Auto (enabled)", "button: Play (enabled)",
                "button: Buy Credits (enabled)", "button: Get Free Credits (enabled)"}) {
            assertTrue(line + " in\n" + shown, shown.contains(line));
        }

        // A fixed screen point on the first tile; the next lines confirm that the tap marked tile
        // 0 and raised the count to 1.
        phone.tap(509, 86);
        assertTrue(phone.show().contains("label: Marked 1"));
        assertTrue(phone.world().board.tiles[0].isMarked);

        phone.back();
        assertTrue(phone.show().contains("label: Are you sure you want to quit?"));
        phone.tap("Cancel");
        phone.waitSeconds(1);
        assertFalse(phone.show().contains("quit?"));
        // Cancel must leave the activity running.
        assertFalse(phone.activity.isFinishing());

        phone.back();
        phone.tap("OK");
        phone.waitSeconds(1);
        assertTrue(phone.activity.isFinishing());
        // After OK the activity finishes while the game stays on GameScreen.
        assertEquals(GameScreen.class, phone.screen().getClass());
    }
}
