package io.fenbelor.sdk.models.request

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations give Gson snake_case keys while the Kotlin properties stay
 * camelCase.
 */
data class IntegrationRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("install_instance_id")
    val installInstanceId: String,
    @SerializedName("integration_info")
    val integrationInfo: Map<String, Any>,
    @SerializedName("platform")
    val platform: String,
)
