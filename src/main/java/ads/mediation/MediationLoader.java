/*
 * Contract with one callback, onAdLoaded, which is handed an AdResult.
 */
package ads.mediation;

import ads.AdResult;

public interface MediationLoader<MediationAdT, MediationAdCallbackT> {

    void onAdLoaded(AdResult adResult);

}
