package io.fenbelor.sdk.models.response

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to a deeplink: the link to open and its parameters.
 */
public data class DeeplinkData(
    @SerializedName("deeplink_url")
    val deeplinkUrl: String? = null,
    @SerializedName("params")
    val params: Map<String, Any?>? = null
)
