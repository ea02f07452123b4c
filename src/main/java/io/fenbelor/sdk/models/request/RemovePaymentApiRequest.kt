/*
 * Holds a payment-removal payload in which payment_id and user_id are both required non-null
 * strings.
 */
package io.fenbelor.sdk.models.request

data class RemovePaymentApiRequest(
    val token: String,
    val platform: String,
    val payment_id: String,
    val user_id: String,
    val install_instance_id: String,
)
