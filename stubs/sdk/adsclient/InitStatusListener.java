// Stand-in for the ads SDK (not Google's code): tells the setting manager when start-up is done.
package adsclient;

public final class InitStatusListener {
    private final AdsSettingManager manager;

    public InitStatusListener(int kind, AdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.finishInitialization();
    }
}
