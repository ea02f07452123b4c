package io.fenbelor.sdk

/**
 * Callback interface for asynchronous FenbeLor operations
 */
public interface FenbeLorCallback<T> {
    /**
     * Called when the operation completes successfully
     * @param result The result of the operation
     */
    public fun onSuccess(result: T?)
    
    /**
     * Called when the operation fails
     * @param error Description of the error that occurred
     */
    public fun onError(error: String)
}
