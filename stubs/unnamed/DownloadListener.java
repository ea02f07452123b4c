// Stand-in for the renamed download-outcome callback: the unzip batch reports whether it succeeded,
// the signed-url generator reports 0 or an error code, and a caller may show or hide its loading state.
// Implementors override the calls they take part in.
package unnamed;

public interface DownloadListener {
    default void onResult(boolean ok) {
    }

    default void onDownloadStatus(int resultCode) {
    }

    /** The url generator's report; same as onDownloadStatus. */
    default void onResult(int resultCode) {
        onDownloadStatus(resultCode);
    }

    default void setLoading(boolean loading) {
    }
}
