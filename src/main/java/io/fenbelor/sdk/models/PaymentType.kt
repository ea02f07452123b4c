/*
 * Lists the only payment type, which Gson writes as DEFAULT.
 */
package io.fenbelor.sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Payment type enum
 */
public enum class PaymentType(public val value: String) {
    @SerializedName("DEFAULT")
    DEFAULT("DEFAULT");
}
