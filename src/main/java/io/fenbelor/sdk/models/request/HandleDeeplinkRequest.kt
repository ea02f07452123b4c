/*
 * Holds the payload for handling a deeplink; timestamp defaults to the clock reading taken when
 * each instance is constructed.
 */
package io.fenbelor.sdk.models.request

data class HandleDeeplinkRequest(
    val token: String,
    val platform: String,
    val install_instance_id: String,
    val deeplink_url: String,
    val device_data: Map<String, Any>,
    val meta_install_referrer: Map<String, Any>? = null,
    // timestamp in milliseconds
    val timestamp: Long = System.currentTimeMillis(),
)
