/*
 * Builds one shared container of helper objects, reached through the eagerly created INSTANCE, and
 * exposes each object through a public final field. The constructor first creates every object
 * into a local, sets starting values on a few of them, and only then copies the locals into the
 * fields. One object is chosen by Android API level, and screenMetrics reuses ClockSource.INSTANCE
 * instead of a new object. The final fields keep each reference fixed after construction, though
 * the objects behind them can still change.
 */
package app.core;

import app.ui.ConfigHolder;
import app.ui.TextFormatter;
import app.ui.ViewState;

import app.util.ButtonLayout;
import app.util.ScreenLayout;
import app.util.UiHelper;
import app.util.DisplayCutout;
import app.util.DisplayCutoutApi24;
import app.util.DisplayCutoutApi26;
import app.util.DisplayCutoutApi28;
import app.util.DisplayCutoutApi30;
import app.util.ImageSizer;
import app.util.RenderOptions;

import android.os.Build;

import com.google.android.gms.internal.ads.D_2;
import com.google.android.gms.internal.ads.Ik;
import com.google.android.gms.internal.ads.Mk;
import com.google.android.gms.internal.ads.Ob;
import com.google.android.gms.internal.ads.Q8;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.Tj;
import com.google.android.gms.internal.ads.Xf;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.oJ;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.z9;

import java.util.concurrent.ConcurrentHashMap;

import app.ads.KeyValueCache;
import app.channel.ChannelHub;
import app.time.ClockSource;

public final class AppContainer {
    /**
     * Created during class initialization, so the first use of AppContainer runs the whole
     * constructor; if any constructor below throws, initialization fails with
     * ExceptionInInitializerError.
     */
    public static final AppContainer INSTANCE = new AppContainer();

    public final ConfigHolder clock;

    public final ChannelHub nativeBridge;

    public final UiHelper netCache;

    public final wm adTracker;
    public final D_2 adLoader;

    /**
     * Its runtime class is one of five DisplayCutout types, picked from SDK_INT in the
     * constructor.
     */
    public final DisplayCutout dataStore;

    public final Q8 eventBus;

    public final uk statsTracker;

    public final RenderOptions audioConfig;

    public final z9 storeSettings;

    /**
     * Refers to the ClockSource.INSTANCE singleton, so any state in it is shared with every other
     * holder of that singleton.
     */
    public final ClockSource screenMetrics;

    public final oJ appState;

    public final ImageSizer analytics;

    public final Ik permissionChecker;

    public final Xf payloadCodec;

    public final Ob rewardQueue;

    public final KeyValueCache resourceCache;
    public final fc sensorHub;

    public final ButtonLayout sharedPreferencesWrap;

    public final ViewState bannerHost;

    public final TextFormatter userSettings;
    public final SessionInfo sessionInfo;

    public final Ry taskRunner;

    public final Tj timerService;

    public final ScreenLayout consentState;

    public final xl networkMonitor;

    public final Mk logBuffer;

    public AppContainer() {
        ConfigHolder configHolder = new ConfigHolder();
        ChannelHub channelHub = new ChannelHub();
        UiHelper uiHelper = new UiHelper();
        wm adTrackerInstance = new wm();
        // SDK_INT is read once and compared against N, O, P and R in rising order, and the first
        // bound it falls under wins: API 29 is not below P (28) but is below R (30), so it gets
        // DisplayCutoutApi28, while API 23 gets the base DisplayCutout.
        int sdkInt = Build.VERSION.SDK_INT;
        // Pick the implementation matching the running API level
        DisplayCutout displayCutout = sdkInt < Build.VERSION_CODES.N ? new DisplayCutout() : sdkInt < Build.VERSION_CODES.O ? new DisplayCutoutApi24() : sdkInt < Build.VERSION_CODES.P ? new DisplayCutoutApi26() : sdkInt < Build.VERSION_CODES.R ? new DisplayCutoutApi28() : new DisplayCutoutApi30();
        Q8 eventBusInstance = new Q8();
        uk statsTrackerInstance = new uk();
        RenderOptions renderOptions = new RenderOptions();
        // renderOptions starts unmuted with volume 1.0f before it is stored in audioConfig.
        renderOptions.muted = false;
        renderOptions.volume = 1.0f;
        z9 storeSettingsInstance = new z9();
        ClockSource clockSource = ClockSource.INSTANCE;
        SessionInfo session = new SessionInfo();
        session.timestamp = 0L;
        Ob rewardQueueInstance = new Ob(0);
        fc sensorHubInstance = new fc();
        ImageSizer imageSizer = new ImageSizer();
        oJ appStateInstance = new oJ();
        Ik permissionCheckerInstance = new Ik();
        Xf payloadCodecInstance = new Xf();
        TextFormatter textFormatter = new TextFormatter();
        // Every textFormatter field is set explicitly, so it starts with no locale, source,
        // pattern or result and is not initialized.
        textFormatter.locale = null;
        textFormatter.initialized = false;
        textFormatter.source = null;
        textFormatter.result = null;
        textFormatter.pattern = null;
        ButtonLayout buttonLayout = new ButtonLayout();
        ViewState viewState = new ViewState();
        D_2 adLoaderInstance = new D_2(5);
        KeyValueCache keyValueCache = new KeyValueCache();
        // The cache gets a fresh ConcurrentHashMap, which allows access from several threads
        // without outside locking and rejects null keys and values.
        keyValueCache.entries = new ConcurrentHashMap<>();
        Ry taskRunnerInstance = new Ry();
        Tj timerServiceInstance = new Tj();
        ScreenLayout screenLayout = new ScreenLayout();
        xl networkMonitorInstance = new xl();
        Mk logBufferInstance = new Mk();
        // Fields are assigned only after every object above is built, so construction either
        // completes with all fields set or fails before any is stored.
        this.clock = configHolder;
        this.nativeBridge = channelHub;
        this.netCache = uiHelper;
        this.adTracker = adTrackerInstance;
        this.dataStore = displayCutout;
        this.eventBus = eventBusInstance;
        this.statsTracker = statsTrackerInstance;
        this.audioConfig = renderOptions;
        this.storeSettings = storeSettingsInstance;
        this.screenMetrics = clockSource;
        this.sessionInfo = session;
        this.rewardQueue = rewardQueueInstance;
        this.sensorHub = sensorHubInstance;
        this.analytics = imageSizer;
        this.appState = appStateInstance;
        this.permissionChecker = permissionCheckerInstance;
        this.payloadCodec = payloadCodecInstance;
        this.sharedPreferencesWrap = buttonLayout;
        this.userSettings = textFormatter;
        this.bannerHost = viewState;
        this.adLoader = adLoaderInstance;
        this.resourceCache = keyValueCache;
        this.taskRunner = taskRunnerInstance;
        this.timerService = timerServiceInstance;
        this.consentState = screenLayout;
        this.networkMonitor = networkMonitorInstance;
        this.logBuffer = logBufferInstance;
    }
}
