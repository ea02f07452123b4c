// Stand-in for the image loader's cache key under the name the source loader gives it (the key of the load a failure
// is reported for); it is MessageDigestUpdater.
package unnamed;

public interface FetchListener extends MessageDigestUpdater {
}
