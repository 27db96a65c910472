// Stand-in for the ads SDK (not Google's code): starts the SDK on the thread that runs it.
package ads;

import android.content.Context;

import adsclient.AdsSettingManager;

public final class InitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public InitTask(int kind, AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
