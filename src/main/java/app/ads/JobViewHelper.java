/*
 * Static one-line wrappers that register a content URI trigger on a job builder and set a
 * toolbar's start title margin to zero.
 */
package app.ads;

import android.app.job.JobInfo;
import android.widget.Toolbar;

public final class JobViewHelper {
    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void resetTitleMargin(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }
}
