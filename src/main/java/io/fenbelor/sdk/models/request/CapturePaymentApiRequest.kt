package io.fenbelor.sdk.models.request

/**
 * Internal request model for capturing payments
 */
internal data class CapturePaymentApiRequest(
    val token: String,
    val platform: String,
    val payment_id: String,
    val user_id: String,
    val amount: Double,
    val type: String,
    val status: String,
    val install_instance_id: String,
    val event_data: Map<String, Any?>? = null
)
