/*
 * Robolectric tests of the credit economy: buying packs through the billing flow, the free-credit
 * bonus with its optional video and four-hour wait, purchases left from an earlier session, button
 * analytics and the BillingConstants tables. The tests drive the app through Phone and set store
 * and ad behaviour through the static flags StoreAccount.paid and Interstitial.fill; the @After
 * method resets both so no test leaks them into the next. Credit is read from AppPref.creditCents,
 * which is 1000 in a ready game.
 */
package com.eldavia.kenomaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.TimeUtils;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.screens.GameScreen;
import com.eldavia.kenomaster.utils.BillingConstants;

import com.android.billingclient.api.Purchase;

import interstitial.Interstitial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;
import support.StoreAccount;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    /**
     * Four hours in milliseconds, 4 × 60 × 60 × 1000 = 14,400,000; setting
     * lastFreeCreditTimeMillis this far back makes the bonus due at once.
     */
    private static final long FOUR_HOURS = 4 * 60 * 60 * 1000L;

    @After
    public void storeAndAdNetworkBackToTheirSettings() {
        StoreAccount.paid = false;
        Interstitial.fill = true;
    }

    /**
     * True when any log line under the tag contains the text; used to check billing and analytics
     * messages.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void buyCreditsOffersSixPacksAndAnUnpaidFlowGivesNothing() {
        Phone phone = Phone.ready();
        phone.tap("Buy Credits");
        phone.waitSeconds(0.5f);
        String shown = phone.show();
        for (String pack : new String[] {"Rookie", "Grinder", "High Roller", "Pro", "Mega", "Ultimate"}) {
            assertTrue(pack + " in\n" + shown, shown.contains("button: " + pack + " Pack / "));
        }
        // With StoreAccount.paid false the store flow ends as a user cancellation, so the credit
        // must stay at the starting 1000 and no alert may appear.
        phone.tap("Rookie Pack\n2500 credits");
        phone.waitSeconds(2);
        assertEquals(1000, AppPref.creditCents);
        assertTrue(logged("BillingManager", "User cancelled"));
        assertTrue(phone.game().inapp.isConnected());
        assertTrue(phone.show().contains("button: Play (enabled)"));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aPaidPurchaseIsAcknowledgedConsumedAndCreditedOnce() {
        StoreAccount.paid = true;
        Phone phone = Phone.ready();
        phone.tap("Buy Credits");
        phone.waitSeconds(0.5f);
        phone.tap("Pro Pack\n125000 credits");
        GameScreen screen = (GameScreen) phone.screen();
        // The tap only records the requested SKU. The next frame starts the purchase and clears
        // it, the frame after that starts the consume and clears that, and the credit stays at
        // 1000 until the consume finishes.
        assertEquals("pro_pack", Phone.field(screen, GameScreen.class, "requestedPurchaseSku"));
        phone.frame();
        assertEquals("", Phone.field(screen, GameScreen.class, "requestedPurchaseSku"));
        assertEquals("pro_pack", Phone.field(screen, GameScreen.class, "requestedConsumeSku"));
        assertEquals(1000, AppPref.creditCents);
        phone.frame();
        assertEquals("", Phone.field(screen, GameScreen.class, "requestedConsumeSku"));
        phone.waitSeconds(3);
        // 125000 is the Pro pack's credit from BillingConstants, added to the starting 1000.
        assertEquals(1000 + 125000, AppPref.creditCents);
        assertTrue(logged("BillingManager", "Acknowledge pro_pack: response code 0"));
        assertTrue(logged("TAG", "Consuming Successful"));
        assertTrue(StoreAccount.owned().isEmpty());
        assertFalse(phone.game().inapp.hasAnyPurchases());
        String shown = phone.show();
        assertTrue(shown, shown.contains("alert: Keno Master / Thank you for purchasing the Pro Pack.\nYou got 125000 credits."));
        // A second wait proves the purchase is credited once, not again on later frames.
        phone.waitSeconds(3);
        assertEquals(1000 + 125000, AppPref.creditCents);
    }

    @Test
    public void outOfCreditsBuyNowOpensThePacks() {
        Phone phone = Phone.ready();
        phone.tap("Quick Pick");
        // Zeroing the credit after marking spots makes Play show the out-of-credits dialog with
        // its Buy Now button.
        AppPref.creditCents = 0;
        phone.tap("Play");
        phone.waitSeconds(0.5f);
        phone.tap("Buy Now");
        phone.waitSeconds(0.5f);
        assertTrue(phone.show().contains("dialog: Buy Credits"));
    }

    /** Gets the free credits, then watches the offered video: 1000 credits each. */
    private static void freeCreditsThenTheVideo(Phone phone, long creditBefore) {
        phone.tap("Get Free Credits");
        phone.waitSeconds(0.5f);
        assertEquals(creditBefore + 1000, AppPref.creditCents);
        assertTrue(phone.show().contains("label: Watch a video and earn 1000 more credits?"));
        phone.tap("Watch Video Now");
        phone.waitSeconds(0.5f);
        assertEquals(creditBefore + 2000, AppPref.creditCents);
        assertFalse(phone.game().admob.hasAdFailedToLoad());
        phone.waitSeconds(0.5f);
    }

    @Test
    public void freeCreditsThenTheVideoGivesAThousandMoreAndFourHoursLaterTheVideoIsOfferedAgain() {
        Phone phone = Phone.ready();
        freeCreditsThenTheVideo(phone, 1000);
        assertEquals("You got 1000 free bonus credits.", ShadowToast.getTextOfLatestToast());
        String shown = phone.show();
        // The countdown may tick before show() runs, so the regex accepts 04:00:00 or any
        // 03:59:5x.
        assertTrue(shown, shown.matches("(?s).*button: Free credits in (04:00:00|03:59:5\\d) \\(disabled\\).*"));

        phone.waitSeconds(1.1f);
        // Moving the last grant four hours back, followed by one frame, re-enables the button, so
        // the same helper runs again starting from 3000.
        AppPref.lastFreeCreditTimeMillis = TimeUtils.millis() - FOUR_HOURS;
        phone.frame();
        freeCreditsThenTheVideo(phone, 3000);
    }

    @Test
    public void noThanksReturnsToTheGameAndWithoutAnAdTheBonusComesWithAToast() {
        Phone phone = Phone.ready();
        phone.tap("Get Free Credits");
        phone.waitSeconds(0.5f);
        phone.tap("No Thanks");
        phone.waitSeconds(1);
        assertEquals(2000, AppPref.creditCents);
        assertFalse(phone.show().contains("dialog:"));

        // With no ad fill and a restart the ad load fails, and the bonus is then granted at once
        // with a toast and no dialog.
        Interstitial.fill = false;
        phone.restart();
        phone.waitForGameScreen();
        phone.waitSeconds(1.1f);
        assertTrue(phone.game().admob.hasAdFailedToLoad());
        AppPref.lastFreeCreditTimeMillis = TimeUtils.millis() - FOUR_HOURS;
        phone.frame();
        phone.tap("Get Free Credits");
        assertEquals(3000, AppPref.creditCents);
        assertEquals("You got 1000 free bonus credits.", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.show().contains("dialog:"));
    }

    @Test
    public void theFreeBonusWaitsFourHoursAndCountsDown() {
        Phone phone = Phone.ready();
        // Elapsed time is four hours less 3,661,000 ms, which leaves 3,661 s: 3661 / 3600 = 1
        // hour, 61 % 60 = 1 minute and 3661 % 60 = 1 second, hence 01:01:01.
        AppPref.lastFreeCreditTimeMillis = TimeUtils.millis() - FOUR_HOURS + 3_661_000L;
        phone.frame();
        assertTrue(phone.show().contains("button: Free credits in 01:01:01 (disabled)"));
        phone.tap("Quick Pick");
        AppPref.creditCents = 0;
        phone.tap("Play");
        phone.waitSeconds(0.5f);
        // Only the prefix is checked, because the seconds digit may have dropped by the time the
        // out-of-credits dialog shows.
        assertTrue(phone.show().contains("label: 01:01:0"));

        AppPref.lastFreeCreditTimeMillis = TimeUtils.millis() - FOUR_HOURS;
        // With the wait over, Wait for Bonus followed by a second of frames must bring back an
        // enabled Get Free Credits button.
        phone.tap("Wait for Bonus");
        phone.waitSeconds(1);
        assertTrue(phone.show().contains("button: Get Free Credits (enabled)"));
    }

    @Test
    public void purchasesLeftFromBeforeAreConsumedOnceWithoutCredit() throws InterruptedException {
        // Bought before launch, so the purchase is already owned when the game first queries the
        // store.
        Purchase leftOver = StoreAccount.buy("mega_pack");
        Phone phone = Phone.ready();
        // Polls for up to 100 frames about 10 ms apart, roughly a second, until the store reports
        // nothing owned.
        for (int i = 0; i < 100 && !StoreAccount.owned().isEmpty(); i++) {
            Thread.sleep(10);
            phone.frame();
        }
        assertTrue(StoreAccount.owned().isEmpty());
        assertTrue(phone.game().inapp.isPurchaseConsumed("mega_pack"));
        assertEquals(leftOver.b(), phone.activity.purchaseStore.consumedPurchases.get(0).b());
        phone.pause();
        phone.resume();
        phone.waitSeconds(1);
        // Pause and resume query the purchases again; the consumed list must still hold one entry
        // and the credit must not rise, since leftovers are consumed without credit.
        assertEquals(1, phone.activity.purchaseStore.consumedPurchases.size());
        assertEquals(1000, AppPref.creditCents);
    }

    @Test
    public void eachButtonClickReachesAnalytics() {
        Phone phone = Phone.ready();
        phone.tap("Erase");
        phone.tap("Bet +");
        // Both orders of the event parameters are accepted, because the log may print them either
        // way.
        assertTrue(logged("FA", "Logging event: button, name=erase, action=click")
                || logged("FA", "Logging event: button, action=click, name=erase"));
        assertTrue(logged("FA", "name=bet_plus"));
    }

    @Test
    public void eachPackHasItsCreditsAndNameAndAnUnknownOneNone() {
        Phone.ready();
        String[] skus = {"rookie_pack", "grinder_pack", "high_roller_pack", "pro_pack", "mega_pack", "ultimate_pack"};
        long[] credits = {2500, 7500, 25000, 125000, 1000000, 10000000};
        String[] names = {"Rookie Pack", "Grinder Pack", "High Roller Pack", "Pro Pack", "Mega Pack", "Ultimate Pack"};
        assertEquals(6, BillingConstants.getSkuList().size());
        for (int i = 0; i < skus.length; i++) {
            assertEquals(skus[i], BillingConstants.getSkuList().get(i));
            assertEquals(credits[i], BillingConstants.getCredits(skus[i]));
            assertEquals(names[i], BillingConstants.getProductName(skus[i]));
        }
        assertEquals(0, BillingConstants.getCredits("gold_pack"));
        assertEquals("", BillingConstants.getProductName("gold_pack"));
    }
}
