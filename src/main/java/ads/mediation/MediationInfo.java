/*
 * Deprecated contract reporting readiness, keywords, version and whether an implementation is
 * legacy.
 */
package ads.mediation;

import java.util.Set;

@Deprecated
public interface MediationInfo {

    @Deprecated
    boolean isLegacy();

    boolean isReady();

    Set<String> getKeywords();

    int getVersion();
}
