/*
 * Drives the game screen through Phone under Robolectric to check autoplay, the options dialog,
 * themes and the statistics dialog. Every test starts from Phone.ready(), taps buttons by their
 * text and advances the clock with waitSeconds. Dialog controls are found by type: selects by
 * their drawing order and the check box as the first one shown. Much of the state is static
 * (World.sIsAutoplay, World.autoStats, World.stats, AppPref), so tests read it directly instead of
 * through the screen. Private members are read or called by reflection.
 */
package com.eldavia.kenomaster.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.eldavia.kenomaster.dialogs.StatsDialog;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.game.Theme;
import com.eldavia.kenomaster.game.World;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class AutoplayOptionsStatsTest {

    @SuppressWarnings("unchecked")
    private static SelectBox<String> select(Phone phone, int index) {
        // Collects the boxes in the order Phone.actors returns them, which is drawing order. Index
        // 0 is the first box in the open dialog, and a missing index throws.
        List<SelectBox<String>> boxes = new ArrayList<>();
        for (Actor actor : phone.actors()) {
            if (actor instanceof SelectBox) {
                boxes.add((SelectBox<String>) actor);
            }
        }
        return boxes.get(index);
    }

    private static CheckBox checkBox(Phone phone) {
        for (Actor actor : phone.actors()) {
            if (actor instanceof CheckBox) {
                return (CheckBox) actor;
            }
        }
        // The screen dump becomes the exception message, so a failure shows what was on screen.
        throw new IllegalStateException(phone.show());
    }

    /** Opens the autoplay dialog, sets games and stop rule, and starts. */
    private static void autoplay(Phone phone, String games, String stopIf, boolean quickPick) {
        phone.tap("Auto");
        // The half-second wait lets the dialog appear before its controls are looked up.
        phone.waitSeconds(0.5f);
        select(phone, 0).setSelected(games);
        select(phone, 1).setSelected(stopIf);
        checkBox(phone).setChecked(quickPick);
        phone.tap("Start");
        phone.waitSeconds(0.5f);
    }

    private static String marks(World world) {
        StringBuilder marked = new StringBuilder();
        // Builds one character per spot for all 80 spots: 'x' for marked and '.' for unmarked, so
        // two boards compare as strings.
        for (int i = 0; i < 80; i++) {
            marked.append(world.board.isMarked(i) ? 'x' : '.');
        }
        return marked.toString();
    }

    @Test
    public void autoplayRunsItsGamesThenShowsTheirStatistics() {
        Phone phone = Phone.ready();
        autoplay(phone, "10", "Never", false);
        // Starting with no spots marked only shows a toast, and autoplay never turns on.
        assertEquals("Please mark at least 1 spot.", ShadowToast.getTextOfLatestToast());
        assertFalse(World.sIsAutoplay);

        phone.tap("Quick Pick");
        autoplay(phone, "10", "Never", false);
        phone.waitSeconds(1.5f);
        String shown = phone.show();
        // After 1.5 s the first game of the run is shown. Stop is the only control enabled among
        // Stop, Play and Options.
        assertTrue(shown, shown.contains("label: Autoplay  1/10") && shown.contains("button: Stop (enabled)")
                && shown.contains("button: Play (disabled)") && shown.contains("button: Options (disabled)"));

        // Ninety seconds covers all ten games plus the statistics dialog that follows them.
        phone.waitSeconds(90);
        shown = phone.show();
        assertTrue(shown, shown.contains("dialog: Autoplay Statistics"));
        assertFalse(World.sIsAutoplay);
        assertEquals(10, World.autoStats.getGamesPlayed());
        // Ten games at 5 each make 50.
        assertEquals(50, World.autoStats.getTotalBet());
        // Credit started at 1000, so what is left is 1000, minus the bets, plus the wins.
        assertEquals(1000 - 50 + World.autoStats.getTotalWin(), AppPref.creditCents);

        phone.tap("Close");
        phone.waitSeconds(1);
        assertTrue(phone.show().contains("button: Play (enabled)"));
    }

    @Test
    public void stopEndsAnEndlessRunAfterTheCurrentGameAndAutoQuickPickRepicks() {
        Phone phone = Phone.ready();
        phone.tap("Quick Pick");
        autoplay(phone, "Infinite", "Never", true);
        World world = phone.world();
        // "Infinite" is stored as Integer.MAX_VALUE. The label shows the infinity sign instead of
        // that number.
        assertEquals(Integer.MAX_VALUE, world.numGamesAutoplay);
        phone.waitSeconds(1.5f);
        assertTrue(phone.show().contains("label: Autoplay  1/\u221e"));
        String firstMarks = marks(world);
        // Polls until the second game has begun. With auto quick pick on, that game has a fresh
        // set of ten marks.
        while (world.autoplayCount < 2) {
            phone.waitSeconds(0.5f);
        }
        assertNotEquals(firstMarks, marks(world));
        assertEquals(10, world.board.numMarked);

        phone.tap("Stop");
        // Stop lets the game in progress finish, so exactly two games are counted before the
        // statistics dialog opens.
        phone.waitSeconds(5);
        assertFalse(World.sIsAutoplay);
        assertEquals(2, World.autoStats.getGamesPlayed());
        assertTrue(phone.show().contains("dialog: Autoplay Statistics"));
    }

    @Test
    public void runningOutOfCreditEndsTheRunWithStatisticsAndTheOutOfCreditsDialog() {
        Phone phone = Phone.ready();
        // A fixed seed makes the draws, and so the number of games this run lasts, the same on
        // every run.
        MathUtils.random.setSeed(7);
        phone.tap("Quick Pick");
        // 10 cents pays for two bets of 5 before any win is counted.
        AppPref.creditCents = 10;
        autoplay(phone, "Infinite", "Never", false);
        // Polls for up to 60 s while autoplay runs. The extra second after the loop lets both
        // dialogs open.
        for (int i = 0; i < 60 && World.sIsAutoplay; i++) {
            phone.waitSeconds(1);
        }
        phone.waitSeconds(1);
        String shown = phone.show();
        assertTrue(shown, shown.contains("dialog: Autoplay Statistics") && shown.contains("label: You ran out of credits."));
        // Credit equals the start of 10, plus wins, minus 5 for each game played.
        assertEquals(World.autoStats.getTotalWin() + 10 - 5 * World.autoStats.getGamesPlayed(), AppPref.creditCents);
        // The run ends because what is left is below one bet of 5.
        assertTrue(AppPref.creditCents < 5);
    }

    @Test
    public void eachStopRuleComparesWinsInBetsOrHitSpots() throws ReflectiveOperationException {
        Phone phone = Phone.ready();
        GameScreen screen = (GameScreen) phone.screen();
        World world = phone.world();
        // isStopAutoplay is private and takes no arguments, so it is called through reflection
        // against the current world and preferences.
        Method isStop = GameScreen.class.getDeclaredMethod("isStopAutoplay");
        isStop.setAccessible(true);
        world.board.numMarked = 5;
        world.board.numMarkedHits = 4;
        AppPref.bet = 5;
        // With a bet of 5, the win rules compare winCredits to 1x, 10x, 100x and 1000x the bet: 5,
        // 50, 500 and 5000. One row on each side of every threshold is checked. The hit rules
        // compare the 4 marked hits to a count, so "4+" is true and "5+" is false. "All spots hit"
        // needs all 5 marked spots hit.
        Object[][] rules = {
            {"Any win", 0L, false}, {"Any win", 5L, true}, {"Big win (10x)", 45L, false}, {"Big win (10x)", 50L, true},
            {"Huge win (100x)", 499L, false}, {"Huge win (100x)", 500L, true},
            {"Mega win (1000x)", 4999L, false}, {"Mega win (1000x)", 5000L, true},
            {"All spots hit", 0L, false}, {"4+ spots hit", 0L, true}, {"5+ spots hit", 0L, false},
            {"1+ spots hit", 0L, true}, {"9+ spots hit", 0L, false}, {"Never", 100000L, false},
        };
        for (Object[] rule : rules) {
            AppPref.strStopIfAutoplay = (String) rule[0];
            // The casts match the boxed types in the table: String, Long and Boolean.
            world.winCredits = (Long) rule[1];
            assertEquals(rule[0] + " at " + rule[1], rule[2], isStop.invoke(screen));
        }
        // Hitting all 5 marked spots turns "All spots hit" true.
        world.board.numMarkedHits = 5;
        AppPref.strStopIfAutoplay = "All spots hit";
        assertEquals(true, isStop.invoke(screen));
    }

    @Test
    public void optionsPreviewTheThemeCancelRestoresItAndSaveKeepsSpeedThemeAndSound()
            throws ReflectiveOperationException {
        Phone phone = Phone.ready();
        phone.tap("Options");
        phone.waitSeconds(0.5f);
        // Select 1 is the theme. Choosing a theme applies it at once as a preview, before Save.
        select(phone, 1).setSelected("Neon");
        assertEquals("Neon", phone.game().theme.name);
        phone.tap("Cancel");
        assertEquals("Classic", phone.game().theme.name);
        // Cancel restores the previous theme and leaves the stored preference untouched.
        assertEquals("Classic", AppPref.strTheme);
        phone.waitSeconds(1);

        phone.tap("Options");
        phone.waitSeconds(0.5f);
        // Select 0 is the speed.
        select(phone, 0).setSelected("Fastest");
        select(phone, 1).setSelected("Zen");
        checkBox(phone).setChecked(false);
        phone.tap("Save");
        phone.waitSeconds(1);
        assertEquals("Fastest", AppPref.strSpeed);
        assertEquals("Zen", phone.game().theme.name);
        assertFalse(AppPref.soundEnabled);
        // The theme is written to the "Keno Master" preferences encrypted. It is read back with
        // decryptPref, with an empty default.
        assertEquals("Zen", phone.game().platformUtils.decryptPref(
                com.badlogic.gdx.Gdx.app.getPreferences("Keno Master").getString("strTheme"), ""));

        AtomicInteger plays = new AtomicInteger();
        // The proxy stands in for the click sound and counts each play call, returning the count
        // as the sound id.
        Sound counting = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> method.getName().equals("play") ? (long) plays.incrementAndGet() : null);
        Field click = Assets.AssetSounds.class.getDeclaredField("click");
        click.setAccessible(true);
        click.set(Assets.i.sounds, counting);
        phone.tap("Erase");
        // With sound switched off, tapping Erase plays no click.
        assertEquals(0, plays.get());

        phone.tap("Quick Pick");
        phone.tap("Play");
        // The saved speed reaches the world when a game starts: ticksPerFrame is set to
        // SPEED_FASTEST.
        assertEquals(World.SPEED_FASTEST, (float) Phone.field(phone.world(), World.class, "ticksPerFrame"), 0f);
    }

    @Test
    public void themeNamesMapToTheirIdsAndAnUnknownNameIsClassic() {
        Phone phone = Phone.ready();
        String[] names = {"Classic", "Choco", "Neon", "Tango", "Twilight", "Zen"};
        for (String name : names) {
            // Each of the six names survives a round trip through its id.
            assertEquals(name, Theme.toName(Theme.toId(name)));
        }
        phone.game().theme.setTheme("Neon");
        // An unknown name falls back to Classic, even right after another theme was set.
        phone.game().theme.setTheme("Plaid");
        assertEquals("Classic", phone.game().theme.name);
        assertNotEquals(phone.game().theme.hit_back, phone.game().theme.hit_text);
        // setTheme changes only the theme in use. The stored preference stays Classic.
        assertEquals("Classic", AppPref.strTheme);
    }

    @Test
    public void statsOpenAtTheMarkedCountBrowseWithWrapAndResetOnlyOnOk() {
        Phone phone = Phone.ready();
        // Records one game with 10 spots marked, so a reset has something to clear.
        World.stats[10].add(3, 0, 5);
        for (int i = 0; i < 10; i++) {
            // Taps ten tiles along one row at screen y 86, 80.7 px apart, which marks 10 spots.
            // The stats dialog then opens on the 10-spot page.
            phone.tap(490 + 80.7f * i, 86);
        }
        phone.tap("Stats");
        phone.waitSeconds(1);
        StatsDialog dialog = null;
        for (Actor actor : phone.actors()) {
            if (actor instanceof StatsDialog) {
                // The loop keeps the last match, which is the topmost StatsDialog.
                dialog = (StatsDialog) actor;
            }
        }
        // The page goes from 10, to 0 with a right-to-left swipe, which wraps past the top. A
        // left-to-right swipe wraps back to 10, and another goes down to 9.
        int[] spots = {10, 0, 10, 9};
        float[][] swipes = {{900, 300, 500, 300}, {500, 300, 900, 300}, {500, 300, 900, 300}};
        // numMarked is read through its declaration in AutoplayStatsDialog.
        assertEquals(spots[0], (int) Phone.field(dialog, com.eldavia.kenomaster.dialogs.AutoplayStatsDialog.class, "numMarked"));
        for (int i = 0; i < swipes.length; i++) {
            phone.swipe(swipes[i][0], swipes[i][1], swipes[i][2], swipes[i][3]);
            assertEquals(spots[i + 1], (int) Phone.field(dialog, com.eldavia.kenomaster.dialogs.AutoplayStatsDialog.class, "numMarked"));
        }

        phone.tap("Reset");
        phone.waitSeconds(1);
        phone.tap("Cancel");
        phone.waitSeconds(1);
        // Cancelling the reset prompt keeps the recorded game.
        assertEquals(1, World.stats[10].getGamesPlayed());
        phone.tap("Reset");
        phone.waitSeconds(1);
        phone.tap("OK");
        phone.waitSeconds(1);
        // Confirming with OK clears the 10-spot statistics.
        assertEquals(0, World.stats[10].getGamesPlayed());
    }
}
