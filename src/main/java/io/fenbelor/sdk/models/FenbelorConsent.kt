/*
 * Holds three consent flags as ConsentStatus values and turns them into the backend's key-value
 * form, leaving out any flag still UNKNOWN.
 */
package io.fenbelor.sdk.models

public data class FenbelorConsent(
    val isEEA: ConsentStatus = ConsentStatus.UNKNOWN,

    /** Whether consent has been granted for data usage */
    val hasConsentForDataUsage: ConsentStatus = ConsentStatus.UNKNOWN,

    /** Whether consent has been granted for ads personalization */
    val hasConsentForAdsPersonalization: ConsentStatus = ConsentStatus.UNKNOWN,
) {
    internal val isEmpty: Boolean
        get() = isEEA == ConsentStatus.UNKNOWN &&
            hasConsentForDataUsage == ConsentStatus.UNKNOWN &&
            hasConsentForAdsPersonalization == ConsentStatus.UNKNOWN

    /**
     * For example, isEEA GRANTED with the other two UNKNOWN yields only is_eea mapped to "1"; when
     * isEmpty is true, the map is empty.
     */
    internal fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        isEEA.wireValue()?.let { map["is_eea"] = it }
        hasConsentForDataUsage.wireValue()?.let { map["ad_user_data"] = it }
        hasConsentForAdsPersonalization.wireValue()?.let { map["ad_personalization"] = it }
        return map
    }
}
