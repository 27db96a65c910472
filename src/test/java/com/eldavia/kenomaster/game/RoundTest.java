/*
 * Robolectric tests of one keno round and its settings: marking and its limit, Erase and Quick
 * Pick, bet stepping, the checks before Play, a full 20-ball draw with its payout and statistics,
 * the speed-up tap, speed names, and the encrypted preferences across a restart and a changed
 * device salt. tapSpot and countMarked let the tests act on tiles by index and count marks without
 * relying on the board's own counter.
 */
package com.eldavia.kenomaster.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    /** Screen point of board spot index 0..79 (row-major). */
    private static void tapSpot(Phone phone, int index) {
        Tile tile = phone.world().board.tiles[index];
        // The y is flipped against Phone.HEIGHT because a tap takes a top-down y while the tile
        // centre is measured the other way.
        phone.tap(tile.centerX(), Phone.HEIGHT - tile.centerY());
    }

    private static int countMarked(Board board) {
        int marked = 0;
        for (Tile tile : board.tiles) {
            marked += tile.isMarked ? 1 : 0;
        }
        return marked;
    }

    @Test
    public void spotsToggleAndAnEleventhMarkIsRefused() {
        Phone phone = Phone.ready();
        tapSpot(phone, 0);
        tapSpot(phone, 0);
        assertTrue(phone.show().contains("label: Marked 0"));

        // Taps tiles 0 to 10; the eleventh mark is refused with a toast, so tile 10 stays unmarked
        // and the count stays at 10.
        for (int i = 0; i < 11; i++) {
            tapSpot(phone, i);
        }
        assertTrue(phone.show().contains("label: Marked 10"));
        assertFalse(phone.world().board.tiles[10].isMarked);
        assertEquals("You can mark at most 10 spots.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eraseClearsAndQuickPickKeepsTheCountOrPicksTen() {
        Phone phone = Phone.ready();
        tapSpot(phone, 5);
        tapSpot(phone, 6);
        tapSpot(phone, 7);
        // With 3 marks, Quick Pick keeps the count at 3; after Erase it picks 10, and numMarked
        // must agree with a direct count.
        phone.tap("Quick Pick");
        assertEquals(3, countMarked(phone.world().board));
        assertTrue(phone.show().contains("label: Marked 3"));

        phone.tap("Erase");
        assertEquals(0, countMarked(phone.world().board));
        phone.tap("Quick Pick");
        assertEquals(10, countMarked(phone.world().board));
        assertEquals(10, phone.world().board.numMarked);
    }

    @Test
    public void betButtonsStepThroughTheBetsAndWrapAtBothEnds() {
        Phone phone = Phone.ready();
        // From the starting 5, Bet - gives 1, a second Bet - wraps to 1000000, and three Bet + go
        // 1, 5, 25.
        phone.tap("Bet -");
        assertTrue(phone.show().contains("label: Bet 1"));
        phone.tap("Bet -");
        assertTrue(phone.show().contains("label: Bet 1000000"));
        phone.tap("Bet +");
        phone.tap("Bet +");
        phone.tap("Bet +");
        assertTrue(phone.show().contains("label: Bet 25"));
    }

    @Test
    public void playNeedsMarksAndCredit() {
        Phone phone = Phone.ready();
        phone.tap("Play");
        assertEquals("Please mark at least 1 spot.", ShadowToast.getTextOfLatestToast());
        assertEquals(World.State.READY, phone.world().state);

        tapSpot(phone, 0);
        AppPref.creditCents = 0;
        phone.tap("Play");
        String shown = phone.show();
        assertTrue(shown, shown.contains("label: You ran out of credits."));
        assertEquals(World.State.READY, phone.world().state);

        // 3 credit cents with denom 5 must not count as enough for a round.
        AppPref.denom = 5;
        AppPref.creditCents = 3;
        assertFalse(phone.world().hasCreditsToPlay());
    }

    @Test
    public void aRoundDrawsTwentyBallsAndPaysThePayTable() {
        Phone phone = Phone.ready();
        phone.tap("Quick Pick");
        phone.tap("Play");
        World world = phone.world();
        // Quick Pick marks 10 spots and the bet of 5 is taken from 1000 at once, leaving 995
        // before any ball is drawn.
        assertEquals(995, AppPref.creditCents);
        assertTrue(phone.show().contains("button: Options (disabled)"));

        phone.waitSeconds(15);
        assertEquals(World.State.GAMEOVER, world.state);
        Set<Integer> drawn = new HashSet<>();
        int hits = 0;
        for (Ball ball : world.balls) {
            // Balls that are not IDLE are the drawn ones; ball numbers are 1-based, while isMarked
            // takes a 0-based tile index.
            if (ball.state != Ball.State.IDLE) {
                drawn.add(ball.ballNumber);
                hits += world.board.isMarked(ball.ballNumber - 1) ? 1 : 0;
            }
        }
        assertEquals(20, drawn.size());
        assertEquals(hits, world.board.numMarkedHits);
        // The expected win is recomputed from the pay table for 10 spots, the counted hits and bet
        // 5, then checked against winCredits and the credit.
        long win = world.payTable.getPayout(10, hits, 5);
        assertEquals(win, world.winCredits);
        assertEquals(995 + win, AppPref.creditCents);
        // stats is indexed by the number of marked spots, so this round lands in stats[10].
        assertEquals(1, World.stats[10].getHitCount(hits));
        assertEquals(5, World.stats[10].getTotalBet());
        assertEquals(win > 0, phone.game().hasPayTableHit);
        String shown = phone.show();
        assertTrue(shown, shown.contains("label: Credit " + (995 + win)) && shown.contains("button: Options (enabled)"));
    }

    @Test
    public void aTapDuringTheDrawSpeedsItUp() {
        Phone phone = Phone.ready();
        phone.tap("Quick Pick");
        phone.tap("Play");
        phone.waitSeconds(1.2f);
        assertEquals(World.SPEED_NORMAL, (float) Phone.field(phone.world(), World.class, "ticksPerFrame"), 0f);
        // A tap at (900, 300) during the draw drops ticksPerFrame from SPEED_NORMAL to 0.1, and
        // the round must still end within 8 s.
        phone.tap(900, 300);
        assertEquals(0.1f, (float) Phone.field(phone.world(), World.class, "ticksPerFrame"), 0f);
        phone.waitSeconds(8);
        assertEquals(World.State.GAMEOVER, phone.world().state);
    }

    @Test
    public void settingsCreditsAndStatsAreStoredEncryptedAndSurviveARestart() {
        Phone phone = Phone.ready();
        phone.tap("Bet +");
        phone.tap("Quick Pick");
        phone.tap("Play");
        phone.waitSeconds(15);
        long credit = AppPref.creditCents;
        phone.pause();
        Preferences prefs = Gdx.app.getPreferences("Keno Master");
        // The stored credit must differ from its plain digits yet decrypt back to them.
        String stored = prefs.getString("creditCents");
        assertNotEquals(Long.toString(credit), stored);
        assertEquals(Long.toString(credit), phone.game().platformUtils.decryptPref(stored, "none"));
        phone.resume();

        phone.restart();
        phone.waitForGameScreen();
        assertEquals(credit, AppPref.creditCents);
        // One Bet + from 5 gave 25; that bet must come back after the restart, along with the
        // credit and one game in stats[10].
        assertEquals(25, AppPref.bet);
        assertEquals(1, World.stats[10].getGamesPlayed());
        assertTrue(phone.show().contains("label: Credit " + credit));
    }

    @Test
    public void speedNamesSetTheDrawStepAndAnUnknownNameIsNormal() {
        Phone phone = Phone.ready();
        World world = phone.world();
        // Turbo is not a speed name, so it falls back to SPEED_NORMAL.
        String[] names = {"Slowest", "Slower", "Slow", "Normal", "Fast", "Faster", "Fastest", "Turbo"};
        float[] steps = {World.SPEED_SLOWEST, World.SPEED_SLOWER, World.SPEED_SLOW, World.SPEED_NORMAL,
                World.SPEED_FAST, World.SPEED_FASTER, World.SPEED_FASTEST, World.SPEED_NORMAL};
        for (int i = 0; i < names.length; i++) {
            world.updateGameSpeed(names[i]);
            assertEquals(names[i], steps[i], (float) Phone.field(world, World.class, "ticksPerFrame"), 0f);
        }

        // A bundle with translated speed names shows that updateGameSpeed matches the current
        // bundle's strings, not only the English names.
        FileHandle translated = FileHandle.tempDirectory("i18n").child("strings.properties");
        translated.writeString("slowest=Lentissimo\nslower=Lento+\nslow=Lento\nnormal=Normale\n"
                + "fast=Veloce\nfaster=Veloce+\nfastest=Velocissimo\n", false);
        Assets.i.s = I18NBundle.createBundle(translated.parent().child("strings"));
        world.updateGameSpeed("Lentissimo");
        assertEquals(World.SPEED_SLOWEST, (float) Phone.field(world, World.class, "ticksPerFrame"), 0f);
    }

    @Test
    public void preferencesDecryptOnlyWithTheDeviceSaltAndFallBackOnABadValue() {
        Phone phone = Phone.ready();
        com.eldavia.kenomaster.PlatformUtils utils = phone.game().platformUtils;
        String stored = utils.encryptPref("12345");
        assertNotEquals("12345", stored);
        assertEquals("12345", utils.decryptPref(stored, "none"));
        assertEquals("none", utils.decryptPref("not encrypted", "none"));

        // A plain "25" under bet fails to decrypt, so getLong64 returns its default of 7.
        Gdx.app.getPreferences("Keno Master").putString("bet", "25").flush();
        assertEquals(7L, AppPref.getLong64("bet", 7L));
        // A different ANDROID_ID changes the salt, so the value encrypted earlier now falls back
        // to "none".
        android.provider.Settings.Secure.putString(phone.activity.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0f0e0d0c0b0a0908");
        assertEquals("none", utils.decryptPref(stored, "none"));
    }
}
