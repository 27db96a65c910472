/*
 * Robolectric tests of the AndroidLauncher activity. The first test builds the activity through
 * setup and checks by identity that the game received the launcher's own adState, purchaseStore
 * and messenger. It then idles the main looper so ad and billing start-up can finish, tears the
 * activity down and expects the billing client to be disconnected. The second test buys a pack
 * before launch and waits for the query to place it in the AndroidInapp.
 */
package com.eldavia.kenomaster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.time.Duration;

import adsclient.AdsSettingManager;
import core.AndroidMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.StoreAccount;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherHandsTheGameItsAndroidClassesStartsAdsAndBillingAndEndsBillingOnDestroy() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher launcher = controller.get();

        KenoMaster game = (KenoMaster) launcher.getApplicationListener();
        assertSame(launcher.adState, game.admob);
        assertTrue(game.firebase instanceof AndroidFirebase);
        assertSame(launcher.purchaseStore, game.inapp);
        assertTrue(game.platformInfo instanceof AndroidInfo);
        assertTrue(game.platformUtils instanceof AndroidMessenger);
        assertSame(launcher.messenger, game.platformUtils);

        assertTrue(AdsSettingManager.getInstance().initialized);
        // Idling the main looper for a second runs queued callbacks, such as the interstitial
        // load, before the ad and billing state are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(launcher.interstitialAd);
        assertTrue(game.admob.hasLoadedRewardVideo());
        assertTrue(game.inapp.isConnected());

        controller.pause().stop().destroy();
        assertFalse(launcher.billingManager.billingClient.isReady());
    }

    @Test
    public void onResumeQueriesThePurchasesIntoTheGamesInapp() throws InterruptedException {
        Purchase bought = StoreAccount.buy("pro_pack");
        try {
            ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
            AndroidInapp inapp = controller.get().purchaseStore;
            // Runs up to 100 rounds of a 10 ms sleep and a looper idle, stopping as soon as the
            // purchase list fills.
            for (int i = 0; i < 100 && inapp.purchases.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(inapp.isPurchaseFinished("pro_pack"));
        } finally {
            // Consuming in finally keeps the bought pack out of the shared StoreAccount even when
            // the assertion fails.
            StoreAccount.consume(bought.b());
        }
    }
}
