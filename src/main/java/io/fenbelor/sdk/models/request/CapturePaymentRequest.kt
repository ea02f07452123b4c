/*
 * Describes a payment to capture, with snake-case Gson field names, DEFAULT type and
 * PAYMENT_COMPLETED status as defaults, and a check at construction.
 */
package io.fenbelor.sdk.models.request

import io.fenbelor.sdk.models.PaymentStatus
import io.fenbelor.sdk.models.PaymentType
import com.google.gson.annotations.SerializedName

/**
 * Request model for capturing payments
 */
public data class CapturePaymentRequest(
    @SerializedName("payment_id")
    val paymentId: String,
    
    @SerializedName("user_id")
    val userId: String,
    
    @SerializedName("amount")
    val amount: Double,
    
    @SerializedName("type")
    val type: PaymentType = PaymentType.DEFAULT,
    
    @SerializedName("status")
    val status: PaymentStatus = PaymentStatus.PAYMENT_COMPLETED,
    
    @SerializedName("event_data")
    val eventData: Map<String, Any?>? = null
) {
    init {
        // A blank or whitespace-only paymentId makes require throw IllegalArgumentException with
        // this message; userId is not checked.
        require(paymentId.isNotBlank()) { "paymentId must not be blank" }
    }
}
