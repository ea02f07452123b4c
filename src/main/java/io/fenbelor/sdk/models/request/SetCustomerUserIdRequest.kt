/*
 * Holds the payload that links a user id to an install instance on a platform.
 */
package io.fenbelor.sdk.models.request

data class SetCustomerUserIdRequest(
    val token: String,
    val user_id: String,
    val platform: String,
    val install_instance_id: String,
)
