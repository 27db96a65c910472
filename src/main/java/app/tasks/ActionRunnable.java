/*
 * Runnable that carries an integer action code and two untyped arguments, and whose run method
 * casts those arguments to the types that code expects and then does one of six unrelated jobs.
 * Code 0 copies a successful TaskResult's value into a ForwardingListener's target and is built by
 * ForwardingListener.onComplete. Code 1 sets an activity window background. Code 2 builds a new
 * engine object, registers two message handlers, starts loading content into it and schedules a
 * delayed check. Code 3 reads track metadata from a MediaPlayer and then calls on sk.x. All other
 * codes hand a string to another object. The fields are final, so an instance does the same thing
 * each time it runs.
 */
package app.tasks;

import util.Holder;
import util.Log2;
import util.UiHelper;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;

import app.ads.TaskRunnable;
import app.core.AppContainer;

import com.google.android.gms.internal.ads.Gf;
import com.google.android.gms.internal.ads.If;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.Lf;
import com.google.android.gms.internal.ads.Mf;
import com.google.android.gms.internal.ads.Nf;
import com.google.android.gms.internal.ads.Sf;
import com.google.android.gms.internal.ads.Sk;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.Wk;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.play_billing.P0_2;

import settings.AdsSettings;
import ui.AdActivity;
import common.AdRequestConfig;
import common.ErrorLog;
import webview.WebViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 4, including a negative one, takes the
     * default branch.
     */
    public final int action;
    /**
     * Argument types per action: 0 ForwardingListener and TaskResult, 1 BitmapDrawable and
     * AdActivity, 2 Sf and Tf, 3 Sk and MediaPlayer, 4 String and jw, any other String and
     * WebViewHolder; a mismatch fails with ClassCastException in run.
     */
    public final Object first;
    public final Object second;

    public ActionRunnable(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    // Dispatches on the action code given at construction.
    @Override
    public final void run() {
        switch (action) {
            case 0:
                ForwardingListener listener = (ForwardingListener) this.first;
                // Reading target and setting the result happen under the listener's lock; a null
                // target means the result is not delivered.
                synchronized (listener.lock) {
                    TaskSource source = listener.target;
                    if (source != null) {
                        Object result = ((TaskResult) this.second).getResult();
                        source.completion.setResult(result);
                    }
                }
                return;
            // Uses first as the new window background of the activity reached through second's
            // host.
            case 1:
                ((AdActivity) this.second).host.activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.first);
                return;
            case 2:
                Sf engineReference = (Sf) this.first;
                Tf javascriptFactory = (Tf) this.second;
                // getClass on a null reference throws NullPointerException, so a null factory or
                // missing screen metrics fail here before any engine is built.
                javascriptFactory.getClass();
                AppContainer.INSTANCE.screenMetrics.getClass();
                // The same start time goes to the loaded listener, the /jsLoaded handler and the
                // delayed check, so each measures elapsed time from one instant.
                long startTime = System.currentTimeMillis();

                // A single list shared by the loaded listener and the delayed check.
                ArrayList loadedCheckerTimers = new ArrayList();

                Gf newEngine;
                try {
                    Log2.info("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context = javascriptFactory.b;
                    AdRequestConfig requestConfig = javascriptFactory.d;
                    newEngine = new Gf(context, requestConfig);
                    Log2.info("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable tr) {
                    ErrorLog.error("Error creating webview.", tr);
                    // On a construction failure, two boolean settings are tested in order: if
                    // Kb.p7 is true the throwable goes to engineReference.b; else if Kb.r7 is true
                    // it is reported as an error; otherwise as a warning, and in both latter cases
                    // engineReference.a is called. Every path returns before any handler is
                    // registered or content loaded.
                    if (((Boolean) AdsSettings.INSTANCE.values.get(Kb.p7)).booleanValue()) {
                        engineReference.b("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", tr);
                        return;
                    } else if (((Boolean) AdsSettings.INSTANCE.values.get(Kb.r7)).booleanValue()) {
                        AppContainer.INSTANCE.statsTracker.reportError("SdkJavascriptFactory.loadJavascriptEngine", tr);
                        engineReference.a();
                        return;
                    } else {
                        AppContainer.INSTANCE.statsTracker.reportWarning("SdkJavascriptFactory.loadJavascriptEngine", tr);
                        engineReference.a();
                        return;
                    }
                }

                Log2.info("loadJavascriptEngine > Before setting new engine loaded listener");
                If newEngineLoadedListener = new If(startTime, newEngine, engineReference, javascriptFactory, loadedCheckerTimers);
                // The loaded listener is wrapped and stored on field p of the object from
                // newEngine.a.R() before any content load is started below.
                newEngine.a.R().p = new n2_2(3, newEngineLoadedListener);

                Log2.info("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                newEngine.r("/jsLoaded", new Lf(javascriptFactory, startTime, engineReference, newEngine));

                // The holder is filled after the handler is built because the handler takes the
                // holder in its constructor, which lets the handler reach itself through
                // holder.value.
                Holder holder = new Holder();
                Mf reloadHandler = new Mf(javascriptFactory, newEngine, holder);
                holder.value = reloadHandler;

                Log2.info("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                newEngine.r("/requestReload", reloadHandler);

                String javascriptPath = javascriptFactory.c;
                Log2.info("loadJavascriptEngine > javascriptPath: " + javascriptPath);

                // The loader is chosen by the path string's shape, tested in this order: ending in
                // .js wraps it in a minimal page whose script tag points at it, starting with
                // <html> loads it as markup, anything else uses the third loader. For example
                // lib/engine.js becomes a page with script src lib/engine.js; a string matching
                // both tests takes the .js branch. A null path throws NullPointerException here,
                // after both handlers are registered.
                if (javascriptPath.endsWith(".js")) {
                    Log2.info("loadJavascriptEngine > Before newEngine.loadJavascript");
                    Log2.info("loadJavascript on adWebView from path: " + javascriptPath);
                    String html = "<!DOCTYPE html><html><head><script src=\"" + javascriptPath + "\"></script></head><body></body></html>";
                    Gf.w(new TaskRunnable(4, newEngine, html));
                    Log2.info("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (javascriptPath.startsWith("<html>")) {
                    Log2.info("loadJavascriptEngine > Before newEngine.loadHtml");
                    Log2.info("loadHtml on adWebView from html");
                    Gf.w(new LoadHtmlRunnable(newEngine, javascriptPath, 1, false));
                    Log2.info("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    Log2.info("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    Log2.info("loadHtmlWrapper on adWebView from path: " + javascriptPath);
                    Gf.w(new P0_2(1, newEngine, javascriptPath));
                    Log2.info("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }

                Log2.info("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");

                // The delayed check gets the same start time and timer list as the loaded listener
                // and is posted after the Kb.c setting in milliseconds; a value of 15000 would run
                // it about 15 seconds after posting.
                Nf delayedCheck = new Nf(startTime, newEngine, engineReference, javascriptFactory, loadedCheckerTimers);
                UiHelper.handler.postDelayed(delayedCheck, ((Integer) AdsSettings.INSTANCE.values.get(Kb.c)).intValue());

                return;
            case 3: {
                // Metadata is sent only when this setting is true, sk.c is non-null and the player
                // is non-null.
                boolean reportMetadata = ((Boolean) AdsSettings.INSTANCE.values.get(Kb.P1)).booleanValue();
                Sk sk = (Sk) this.first;
                // Every exit from this block, including break report when track info is null or
                // throws, continues at the sk.x step below, so that step runs whether or not
                // metadata was sent.
                report:
                {
                    if (reportMetadata && sk.c != null) {
                        MediaPlayer mediaPlayer = (MediaPlayer) this.second;
                        if (mediaPlayer != null) {
                            MediaPlayer.TrackInfo[] trackInfo;
                            try {
                                trackInfo = mediaPlayer.getTrackInfo();
                                if (trackInfo == null) {
                                    break report;
                                }
                            } catch (RuntimeException ex) {
                                // getTrackInfo can throw a RuntimeException; it is reported as a
                                // warning and metadata is skipped.
                                AppContainer.INSTANCE.statsTracker.reportWarning("AdMediaPlayerView.reportMetadata", ex);
                                break report;
                            }
                            HashMap metadata = new HashMap();
                            for (int i = 0; i < trackInfo.length; i++) {
                                MediaPlayer.TrackInfo track = trackInfo[i];
                                if (track != null) {
                                    int trackType = track.getTrackType();
                                    // Only video and audio tracks are read. Other types are
                                    // ignored. When several tracks share a type, the later track
                                    // overwrites the earlier keys.
                                    if (trackType != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                                        if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                                            MediaFormat format = track.getFormat();
                                            if (format != null) {
                                                if (format.containsKey("mime")) {
                                                    metadata.put("audioMime", format.getString("mime"));
                                                }
                                                // The codecs-string key is read only on API level 30
                                                // (Build.VERSION_CODES.R) or later.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                                    metadata.put("audioCodec", format.getString("codecs-string"));
                                                }
                                            }
                                        }
                                    } else {
                                        MediaFormat videoFormat = track.getFormat();
                                        if (videoFormat != null) {
                                            if (videoFormat.containsKey("frame-rate")) {
                                                // Frame rate may be stored as a float or an integer;
                                                // getFloat throws ClassCastException for an integer
                                                // entry, so the catch reads it again with
                                                // getInteger. A float 30 is stored as 30.0, an
                                                // integer 30 as 30.
                                                try {
                                                    metadata.put("frameRate", String.valueOf(videoFormat.getFloat("frame-rate")));
                                                } catch (ClassCastException e) {
                                                    metadata.put("frameRate", String.valueOf(videoFormat.getInteger("frame-rate")));
                                                }
                                            }
                                            if (videoFormat.containsKey("bitrate")) {
                                                // The bitrate is also kept on sk.z, and the stored
                                                // string is built from that Integer.
                                                sk.z = Integer.valueOf(videoFormat.getInteger("bitrate"));
                                                metadata.put("bitRate", String.valueOf(sk.z));
                                            }
                                            if (videoFormat.containsKey("width") && videoFormat.containsKey("height")) {
                                                int width = videoFormat.getInteger("width");
                                                int height = videoFormat.getInteger("height");
                                                // Width 1920 and height 1080 give 1920x1080; the
                                                // leading empty string makes + concatenate instead
                                                // of adding the ints.
                                                metadata.put("resolution", "" + width + "x" + height);
                                            }
                                            if (videoFormat.containsKey("mime")) {
                                                metadata.put("videoMime", videoFormat.getString("mime"));
                                            }
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && videoFormat.containsKey("codecs-string")) {
                                                metadata.put("videoCodec", videoFormat.getString("codecs-string"));
                                            }
                                        }
                                    }
                                }
                            }
                            // An empty map, for example when no track is video or audio or none
                            // has these keys, sends no event.
                            if (!metadata.isEmpty()) {
                                sk.c.d("onMetadataEvent", metadata);
                            }
                        }
                    }
                }
                // Runs after the metadata step whatever it did; nothing happens when sk.x is null.
                Wk wk = sk.x;
                if (wk != null) {
                    wk.g();
                    return;
                }
                return;
            }
            case 4:
                ((jw) this.second).d.b((String) this.first);
                return;
            // evaluateJavascript is given a null callback, so the script's result is discarded.
            default:
                ((WebViewHolder) this.second).view.webView.evaluateJavascript((String) this.first, null);
                return;
        }
    }

    // Same fields, with the two targets given in reverse order.
    public ActionRunnable(Object second, Object first, int action, boolean overloadMarker) {
        this.action = action;
        this.second = second;
        this.first = first;
    }
}
