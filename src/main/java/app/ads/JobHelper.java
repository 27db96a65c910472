/*
 * Static pass-throughs: one sets a JobInfo.Builder's content trigger delay, the other builds a
 * Collector from the supplied parts.
 */
package app.ads;

import android.app.job.JobInfo;

import java.util.stream.Collector;

public final class JobHelper {
    /**
     * delay is in milliseconds. It is counted from a detected content change to the time the job
     * may run.
     */
    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static Collector createCollector(com.google.android.gms.internal.play_billing.u_2 supplier,
            com.google.android.gms.internal.play_billing.v_2 accumulator,
            com.google.android.gms.internal.play_billing.w_2 combiner,
            com.google.android.gms.internal.play_billing.x_2 finisher, Collector.Characteristics[] characteristics) {
        return Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }
}
