package io.fenbelor.sdk.models

public enum class ConsentStatus {
    GRANTED,
    DENIED,
    UNKNOWN;

    internal fun storageValue(): String = name

    /**
     * Wire representation sent to the backend:
     * "1" = GRANTED, "0" = DENIED, null = UNKNOWN (omit field).
     */
    internal fun wireValue(): String? = when (this) {
        GRANTED -> "1"
        DENIED -> "0"
        UNKNOWN -> null
    }

    public companion object {
        /**
         * Null or unrecognised stored names, including names of renamed constants, read back as
         * UNKNOWN instead of failing.
         */
        internal fun fromStorage(value: String?): ConsentStatus =
            entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
