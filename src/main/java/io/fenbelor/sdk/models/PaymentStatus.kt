/*
 * Lists payment states; each constant's value and its Gson serialized name use the constant's own
 * text.
 */
package io.fenbelor.sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Payment status enum
 */
public enum class PaymentStatus(public val value: String) {
    /**
     * Gson writes the annotation text, so renaming a constant alone leaves its JSON unchanged.
     */
    @SerializedName("PAYMENT_INITIATED")
    PAYMENT_INITIATED("PAYMENT_INITIATED"),
    
    @SerializedName("PAYMENT_COMPLETED")
    PAYMENT_COMPLETED("PAYMENT_COMPLETED"),
    
    @SerializedName("PAYMENT_FAILED")
    PAYMENT_FAILED("PAYMENT_FAILED"),
    
    @SerializedName("PAYMENT_CANCELLED")
    PAYMENT_CANCELLED("PAYMENT_CANCELLED");
}
