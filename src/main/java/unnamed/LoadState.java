/*
 * The four stages of a load: not started, in progress, finished successfully, or failed.
 */
package unnamed;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    SUCCESS,
    ERROR
}
