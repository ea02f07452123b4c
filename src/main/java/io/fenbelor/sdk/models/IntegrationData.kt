package io.fenbelor.sdk.models

/**
 * Data class containing third-party SDK integration data.
 */
public data class IntegrationData(
    /**
     * CleverTap ID (CTID)
     */
    var clevertapId: String? = null
) {
    /**
     * Convert to a Map.
     * Only includes non-null values.
     */
    public fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        clevertapId?.let { map["clevertap_id"] = it }
        return map
    }

    /**
     * Must stay in step with toMap: true exactly when toMap returns an empty map.
     */
    public fun isEmpty(): Boolean = clevertapId == null
}
