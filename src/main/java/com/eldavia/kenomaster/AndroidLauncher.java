/*
 * Hosts the KenoMaster game in an Android activity and ties it to ads and billing. onCreate builds
 * the helpers the game receives, wraps the game view in adContainer, creates BillingManager,
 * starts ads SDK setup unless it is already running or done, and requests the first interstitial.
 * loadAd and showAd share interstitialAd and the adState flags: a load starts only while no ad is
 * held or loading, and showing clears the ad so that dismissal can grant credits and load the next
 * one. onResume reconnects billing when needed and queries purchases, and onDestroy ends the
 * billing connection.
 */
package com.eldavia.kenomaster;

import connection.ConnectionListener;

import app.ads.BillingService;

import ads.AdLoadRequest;
import ads.InitTask;

import core.AndroidMessenger;
import core.InterstitialLoadHandler;

import adsclient.AdsSettingManager;
import adsclient.AdsSettings;
import adsclient.InitStatusListener;

import interstitial.FullScreenContentCallback;
import interstitial.Interstitial;

import util.AdExecutors;
import util.ErrorLog;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.xc;

public class AndroidLauncher extends AndroidApplication {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Root view that holds the game view; onCreate sets it as the content view.
     */
    public RelativeLayout adContainer;
    /**
     * Ad ready to show, or null; loadAd starts a load only while this is null, and showAd sets it
     * back to null right after showing.
     */
    public Interstitial interstitialAd;
    public AndroidMessenger messenger;
    public AndroidInapp purchaseStore;
    /**
     * Holds the loadingAd and isAdLoaded flags that loadAd and showAd read and write, and receives
     * the reward when an ad is dismissed.
     */
    public AndroidAdmob adState;
    /**
     * Built with the instance, so it already exists when onCreate passes it to BillingManager.
     */
    public final LauncherBillingListener billingListener = new LauncherBillingListener();
    public BillingManager billingManager;

    /**
     * Declares no callbacks; BillingManager and PurchaseUpdateListener cast their BillingListener
     * to this type to reach the launcher, so any other implementation would fail that cast.
     */
    public final class LauncherBillingListener implements BillingManager.BillingListener {
        // Lets billing callbacks reach the launcher's purchase store.
        public final AndroidLauncher launcher = AndroidLauncher.this;
    }

    /**
     * Hides the status bar once the window is attached, by whichever path the API level supports.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // On API 30 and later the insets controller is used and the method returns, so the flag
        // path below runs only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            // When no controller is returned, nothing is hidden on these versions.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
            return;
        }
        // Before API 30 the fullscreen window flag is given as both value and mask.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        // These three shared objects must exist before the game below receives them.
        this.adState = new AndroidAdmob(this);
        this.purchaseStore = new AndroidInapp(this);
        this.messenger = new AndroidMessenger(this);
        this.adContainer = new RelativeLayout(this);
        KenoMaster game = new KenoMaster(this.adState, new AndroidFirebase(this), this.purchaseStore, new AndroidInfo(this), this.messenger);
        View gameView = initializeForView(game, config);
        // The content description comes from a string resource, so accessibility services have a
        // label for the game view.
        gameView.setContentDescription(getResources().getString(R.string.game_description));
        this.adContainer.addView(gameView);
        setContentView(this.adContainer);
        // BillingManager starts its own store connection in its constructor, and it needs
        // billingListener, which already exists.
        this.billingManager = new BillingManager(getContext(), this, this.billingListener);
        InitializationListener initializationListener = new InitializationListener();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // Starts the ads SDK once; later calls only register the listener.
        initializeAds:
        {
            // The state checks and setting initializing happen under one lock, so only one caller
            // reaches the setup block. A caller arriving while setup is in progress just queues
            // its listener, and one arriving after it finished gets reportInitialized and is not
            // queued.
            synchronized (settingManager.lock) {
                if (settingManager.initializing) {
                    settingManager.listeners.add(initializationListener);
                    break initializeAds;
                }
                if (settingManager.initialized) {
                    settingManager.reportInitialized();
                    break initializeAds;
                }
                settingManager.initializing = true;
                settingManager.listeners.add(initializationListener);
            }
            // lock is released before this, so other callers can check state and queue listeners
            // while setup holds settingLock.
            synchronized (settingManager.settingLock) {
                try {
                    settingManager.ensureClient(this);
                    settingManager.client.addInitListener(new InitStatusListener(0, settingManager));
                    settingManager.client.registerProvider(new qg());
                    settingManager.configuration.getClass();
                    settingManager.configuration.getClass();
                } catch (RemoteException e) {
                    ErrorLog.error("MobileAdsSettingManager initialization failed", e);
                }
                Kb.a(this);
                // The background executor runs setup when xc.a is set, and the secondary executor
                // runs it when xc.b is set. Both paths also need the Kb.Ka flag, and otherwise
                // initialize runs on this thread.
                if (((Boolean) xc.a.c()).booleanValue()
                        && ((Boolean) AdsSettings.instance.flags.a(Kb.Ka)).booleanValue()) {
                    ErrorLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new InitTask(2, settingManager, this));
                } else if (((Boolean) xc.b.c()).booleanValue()
                        && ((Boolean) AdsSettings.instance.flags.a(Kb.Ka)).booleanValue()) {
                    AdExecutors.secondary.execute(new InitTask(1, settingManager, this));
                } else {
                    ErrorLog.info("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }
        // Runs whether or not SDK setup has finished; loadAd itself does nothing when an ad is
        // held or already loading.
        loadAd();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the billing connection opened by BillingManager's constructor or by onResume.
        this.billingManager.billingClient.endConnection();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BillingService client = this.billingManager.billingClient;
        // Reconnects only when the client is not ready; a ready client keeps its connection.
        if (!client.isReady()) {
            client.startConnection(new ConnectionListener());
        }
        // Purchases are queried on every resume.
        this.billingManager.queryPurchases();
    }

    /**
     * Shows the loaded interstitial; when the player closes it, AndroidAdmob gets the reward and
     * the next ad starts loading.
     */
    public final void showAd() {
        // Runs on the UI thread, and interstitialAd must be non-null by then, because its methods
        // are called without a check.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                final AndroidLauncher launcher = AndroidLauncher.this;
                // The callback is set on every show, before show is called, so it is the dismissal
                // of this ad that grants the reward.
                launcher.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Grants 1000 credits through adState. Because interstitialAd was cleared
                        // at show time, the loadAd that follows passes its null check.
                        launcher.adState.handleReward("credits", 1000);
                        launcher.loadAd();
                    }
                });
                launcher.interstitialAd.show(launcher);
                // The local launcher and the callback still reach the shown ad, so clearing the
                // field here only frees the slot for the next load.
                launcher.interstitialAd = null;
                launcher.adState.isAdLoaded = false;
            }
        });
    }

    /**
     * Sends one game event to analytics, named by its category, with its name and action.
     */
    public final void logFirebaseEvent(String category, String name, String action) {
        Bundle params = new Bundle();
        params.putString("name", name);
        params.putString("action", action);
        FirebaseAnalytics.getInstance(this).logEvent(category, params);
    }

    /**
     * loadingAd is set before Interstitial.load, so a second call before the result arrives is
     * skipped. InterstitialLoadHandler receives the outcome.
     */
    public final void loadAd() {
        if (this.interstitialAd == null && !this.adState.loadingAd) {
            // Interstitial.load is issued on the main thread; called from any other thread, the
            // same steps are posted with runOnUiThread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        AndroidLauncher launcher = AndroidLauncher.this;
                        launcher.adState.loadingAd = true;
                        // The request is an AdLoadRequest built from a fresh Builder with nothing
                        // set on it.
                        Interstitial.load(launcher, "YOUR_AD_UNIT_ID", new AdLoadRequest(new AdLoadRequest.Builder()), new InterstitialLoadHandler(launcher));
                    }
                });
            } else {
                this.adState.loadingAd = true;
                Interstitial.load(this, "YOUR_AD_UNIT_ID", new AdLoadRequest(new AdLoadRequest.Builder()), new InterstitialLoadHandler(this));
            }
        }
    }
}
