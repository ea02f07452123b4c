/*
 * Identifies a payment removal by payment id, user id or both, with snake_case keys for Gson.
 */
package io.fenbelor.sdk.models.request

import com.google.gson.annotations.SerializedName

data class RemovePaymentRequest(
    @SerializedName("payment_id")
    val paymentId: String? = null,
    @SerializedName("user_id")
    val userId: String? = null
){
    init {
        // Construction throws IllegalArgumentException when both ids are null; one non-null id is
        // enough.
        require(paymentId != null || userId != null) { "Either paymentId or userId must be provided" }
    }
}
