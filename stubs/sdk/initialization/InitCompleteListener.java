// Stand-in for the ads SDK (not Google's code): hears that the SDK has started.
package initialization;

import util.ErrorLog;

public interface InitCompleteListener {
    default void onInitializationComplete() {
        ErrorLog.info("Ads initialization complete");
    }
}
