/*
 * Runs one of two blocking queries as a Callable and returns the result. With kind 0 it asks the
 * billing service for a page of items and returns a bundle on every path, turning failures into
 * error bundles. Any other kind waits on two futures and combines their values, and may first
 * stamp timing into the request's ad bundle.
 */
package app.ads;

import android.os.BaseBundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.Mi;
import com.google.android.gms.internal.ads.Oi;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.kG;
import com.google.android.gms.internal.play_billing.I0_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import app.client.AdsSettings;

public final class QueryCallable implements Callable {

  /**
   * 0 selects the billing query. Every other value selects the futures branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public QueryCallable(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    switch (kind) {
      case 0: {
        final BillingService billingService = (BillingService) first;
        final String itemType = (String) second;
        final String pageToken = (String) third;
        BaseBundle bundle;
        try {
          com.google.android.gms.internal.play_billing.c_2 service;
          // Copies the service reference under the lock and calls it outside, so the remote call
          // does not hold billingService.lock.
          synchronized (billingService.lock) {
            service = billingService.service;
          }
          bundle =
              service == null
                  ? I0_2.h(com.android.billingclient.api.b_2.k, 119)
                  : service.E3(billingService.context.getPackageName(), itemType, pageToken);
        } catch (DeadObjectException e) {
          com.android.billingclient.api.a_2 result = com.android.billingclient.api.b_2.k;
          String details = ErrorDetails.of(e);
          // A dead remote process and any other exception both give an error bundle with code 5,
          // with a different base result. Exception details are attached when ErrorDetails returns
          // any.
          bundle = I0_2.h(result, 5);
          if (details != null) {
              bundle.putString("ADDITIONAL_LOG_DETAILS", details);
          }
        } catch (Exception e2) {
          com.android.billingclient.api.a_2 result2 = com.android.billingclient.api.b_2.i;
          String details2 = ErrorDetails.of(e2);
          bundle = I0_2.h(result2, 5);
          if (details2 != null) {
              bundle.putString("ADDITIONAL_LOG_DETAILS", details2);
          }
        }
        return bundle;
      }
      default:
    kG signalsFuture = (kG) first;
    // get() blocks until the timing future completes and rethrows its failure as
    // ExecutionException.
    Oi timing = (Oi) signalsFuture.c.get();
    // When Kb.b2 is on and the request has an ad bundle, the sdkcore start and end times from
    // timing are written into it before the result is built.
    if (((Boolean) AdsSettings.INSTANCE.flags.a(Kb.b2)).booleanValue()) {
      Mi request = (Mi) second;
      BaseBundle adBundle = request.u;
      if (adBundle != null) {
        adBundle.putLong("get-ad-dictionary-sdkcore-start", timing.j);
        request.u.putLong("get-ad-dictionary-sdkcore-end", timing.k);
      }
    }
    return new cy((JSONObject) ((kG) third).c.get(), timing);
    }
  }
}
