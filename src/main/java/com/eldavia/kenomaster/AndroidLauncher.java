package com.eldavia.kenomaster;

import connection.ConnectionListener;

import app.ads.BillingService;
import app.ads.EventRunnable;
import support.PurchasesQueryTask;
import support.QueryTimeoutTask;

import ads.AdLoadRequest;
import ads.InitTask;

import core.AndroidMessenger;
import core.AppState;
import core.Controller;
import core.Flags;
import core.InterstitialLoadHandler;
import core.PurchaseStore;

import adsclient.AdsSettingManager;
import adsclient.AdsSettings;
import adsclient.InitStatusListener;

import handlers.PurchasesQueryHandler;

import interstitial.Interstitial;

import util.AdExecutors;
import util.ErrorLog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingResult;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.play_billing.I0_2;
import com.google.android.gms.internal.play_billing.N_2;
import com.google.android.gms.internal.play_billing.Q_2;
import com.google.android.gms.internal.play_billing.k0_2;

/**
 * libGDX activity that hosts the game view inside adContainer and owns ads setup and the billing
 * connection.
 */
public class AndroidLauncher extends AndroidApplication {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout adContainer;
    public Interstitial interstitialAd;
    public AndroidMessenger messenger;
    public AppState appState;
    public PurchaseStore purchaseStore;
    public Flags adState;
    public final LauncherBillingListener billingListener = new LauncherBillingListener();
    public BillingManager billingManager;

    /**
     * Only listener type used; purchase and consume callbacks cast BillingManager.listener to this
     * class.
     */
    public final class LauncherBillingListener implements BillingManager.BillingListener {
        // Lets billing callbacks reach the launcher's purchase store.
        public final AndroidLauncher launcher = AndroidLauncher.this;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // API 30 and later hide the status bar through the insets controller; the early return
        // keeps the older flag from also being set.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = window.getInsetsController();
            // Without a controller the status bar stays visible on these versions.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
            return;
        }
        // Before API 30: 1024 is the platform's fullscreen window flag, given as both value and
        // mask.
        window.setFlags(1024, 1024);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AndroidApplicationConfiguration androidApplicationConfiguration = new AndroidApplicationConfiguration();
        androidApplicationConfiguration.useImmersiveMode = true;
        // These four shared objects must exist before the Controller below receives them.
        this.adState = new Flags(this);
        this.purchaseStore = new PurchaseStore(this);
        this.appState = new AppState();
        this.messenger = new AndroidMessenger(this);
        this.adContainer = new RelativeLayout(this);
        Flags flags = this.adState;
        PurchaseStore store = this.purchaseStore;
        AppState state = this.appState;
        AndroidMessenger androidMessenger = this.messenger;
        Controller controller = new Controller();
        controller.flags = flags;
        controller.purchaseStore = store;
        controller.appState = state;
        controller.messenger = androidMessenger;
        // The game view becomes the first child of adContainer, which is set as the activity's
        // content.
        View initializeForView = initializeForView(controller, androidApplicationConfiguration);
        initializeForView.setContentDescription(getResources().getString(R.string.game_description));
        this.adContainer.addView(initializeForView);
        setContentView(this.adContainer);
        Context context = getContext();
        // Its constructor already starts the billing connection; onResume connects again if the
        // client is not ready.
        this.billingManager = new BillingManager(context, this, this.billingListener);
        InitializationListener initializationListener = new InitializationListener();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // Starts the ads SDK once; later calls only register the listener.
        initializeAds:
        {
            // Only one caller starts initialization. A caller arriving while it runs just queues
            // its listener; once it has finished, the listener is not added and completion is
            // reported at once.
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
            synchronized (settingManager.settingLock) {
                // A RemoteException is logged and setup still continues to the thread choice
                // below.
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
                // Both paths off the calling thread need the Kb.Ka setting as well as their own
                // switch; otherwise initialization runs synchronously here.
                if (((Boolean) xc.a.c()).booleanValue()
                        && ((Boolean) AdsSettings.instance.flags.a(Kb.Ka)).booleanValue()) {
                    ErrorLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new EventRunnable(2, settingManager, this));
                } else if (((Boolean) xc.b.c()).booleanValue()
                        && ((Boolean) AdsSettings.instance.flags.a(Kb.Ka)).booleanValue()) {
                    AdExecutors.secondary.execute(new InitTask(1, settingManager, this));
                } else {
                    ErrorLog.info("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }
        // Runs whatever the initialization outcome; loadAd itself skips when an ad is held or
        // loading.
        loadAd();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // billingManager is always set in onCreate, so it is present here.
        BillingManager manager = this.billingManager;
        manager.billingClient.endConnection();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BillingService client = this.billingManager.billingClient;
        // An already ready connection is kept; only a not-ready client reconnects.
        if (!client.isReady()) {
            client.startConnection(new ConnectionListener());
        }
        BillingManager manager = this.billingManager;
        BillingService billingService = manager.billingClient;
        PurchasesQueryHandler queryHandler = new PurchasesQueryHandler(manager);
        billingService.getClass();
        // Purchases are queried on every resume; each failure path below still calls
        // queryHandler.onResult.
        if (!billingService.isReady()) {
            BillingResult result = com.android.billingclient.api.b_2.k;
            billingService.logResult(2, 9, result);
            N_2 ignored = Q_2.b;
            queryHandler.onResult(result, k0_2.m);
        } else if (TextUtils.isEmpty("inapp")) {
            I0_2.f("BillingClient", "Please provide a valid product type.");
            BillingResult result = com.android.billingclient.api.b_2.f;
            billingService.logResult(50, 9, result);
            N_2 ignored = Q_2.b;
            queryHandler.onResult(result, k0_2.m);
        } else if (BillingService.submit(new PurchasesQueryTask(billingService, queryHandler), 30000L,
                new QueryTimeoutTask(0, billingService, queryHandler), billingService.mainHandler(),
                billingService.executorService()) == null) {
            BillingResult result = billingService.failureResult();
            billingService.logResult(25, 9, result);
            N_2 ignored = Q_2.b;
            queryHandler.onResult(result, k0_2.m);
        }
    }

    public final void loadAd() {
        // At most one interstitial is held or loading at a time.
        if (this.interstitialAd == null && !this.adState.loadingAd) {
            // The flag is set and the load started on the main thread only; other threads hand off
            // through runOnUiThread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        AndroidLauncher launcher = AndroidLauncher.this;
                        launcher.adState.loadingAd = true;
                        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
                        Interstitial.load(launcher, "YOUR_AD_UNIT_ID", new AdLoadRequest(builder), new InterstitialLoadHandler(launcher));
                    }
                });
            } else {
                this.adState.loadingAd = true;
                AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
                Interstitial.load(this, "YOUR_AD_UNIT_ID", new AdLoadRequest(builder), new InterstitialLoadHandler(this));
            }
        }
    }
}
