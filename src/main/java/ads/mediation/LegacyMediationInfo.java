/*
 * Deprecated marker subtype of MediationInfo that adds no members.
 */
package ads.mediation;

@Deprecated
public interface LegacyMediationInfo extends MediationInfo {
}
