package io.fenbelor.sdk.models.response

import com.google.gson.annotations.SerializedName

/**
 * Where the install came from, as the backend attributed it.
 */
public data class AttributionData(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("source")
    val source: String? = null
)
