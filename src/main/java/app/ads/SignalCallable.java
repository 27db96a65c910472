/*
 * Runs one of two tasks as a Callable. With kind 0 it sends a billing request for a token with
 * version extras, gives the outcome to a listener, and returns null. Any other kind appends spam
 * signals to a click URI and returns it. It fails if the result lacks the ms query parameter.
 */
package app.ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.view.View;

import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.o7;
import com.google.android.gms.internal.ads.uF;
import com.google.android.gms.internal.play_billing.I0_2;

import java.util.concurrent.Callable;

import app.client.AdsSettings;
import app.listeners.ResultListener;
import app.logging.ErrorLog;
import app.signals.SpamSignalAppender;
import app.wrapper.Unwrapper;
import app.wrapper.Wrapped;

public final class SignalCallable implements Callable {

  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public SignalCallable(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object call() throws Exception {
    switch (kind) {
      case 0: {
        final BillingService billingService = (BillingService) first;
        final ResultListener listener = (ResultListener) second;
        final QueryParams params = (QueryParams) third;
        Bundle response;
        try {
          com.google.android.gms.internal.play_billing.c_2 service;
          // The service reference is taken under the lock, and the remote call runs outside it.
          synchronized (billingService.lock) {
            service = billingService.service;
          }
          if (service == null) {
            // When no service is bound, the listener gets b_2.k with code 119 through
            // reportFailure and no request is sent.
            billingService.reportFailure(listener, com.android.billingclient.api.b_2.k, 119, null);
            return null;
          } else {
            String packageName = billingService.context.getPackageName();
            String token = params.token;
            String versionName = billingService.versionName;
            long versionCode = billingService.versionCode;
            Bundle extras = new Bundle();
            I0_2.b(extras, versionName, versionCode);
            response = service.m1(packageName, token, extras);
          }
        } catch (DeadObjectException e) {
          billingService.reportFailure(listener, com.android.billingclient.api.b_2.k, 28, e);
          return null;
        } catch (Exception e2) {
          billingService.reportFailure(listener, com.android.billingclient.api.b_2.i, 28, e2);
          return null;
        }
        // On success the listener gets a result built from the two values I0_2 reads from the
        // response bundle.
        listener.onResult(com.android.billingclient.api.b_2.a(
            I0_2.a("BillingClient", response), I0_2.d("BillingClient", response)));
        return null;
      }
      // The custom appender is used only when the Kb.Cb flag is on and one is set; otherwise the
      // default appender is used. Either way the view is unwrapped from wrappedView.
      default:
        SpamSignalAppender appender = (SpamSignalAppender) first;
    Uri uri = (Uri) second;
    Wrapped wrappedView = (Wrapped) third;
    appender.getClass();
    try {
      if (((Boolean) AdsSettings.INSTANCE.flags.a(Kb.Cb)).booleanValue()) {
        uF customAppender = appender.customAppender;
        if (customAppender != null) {
          uri = customAppender.a(uri, appender.context, (View) Unwrapper.unwrap(wrappedView), null);
          // A missing ms parameter is treated as failure even when the appender returned normally.
          if (uri.getQueryParameter("ms") == null) {
            throw new Exception("Failed to append spam signals to click url.");
          }
          return uri;
        }
      }
      uri = appender.defaultAppender.a(uri, appender.context, (View) Unwrapper.unwrap(wrappedView), null);
      if (uri.getQueryParameter("ms") == null) {
        throw new Exception("Failed to append spam signals to click url.");
      }
      return uri;
    } catch (o7 e) {
      ErrorLog.warn("", e);
      if (uri.getQueryParameter("ms") == null) {
        throw new Exception("Failed to append spam signals to click url.");
      }
      return uri;
    }
    }
  }
}
