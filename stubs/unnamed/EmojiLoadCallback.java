// Stand-in for EmojiCompat's metadata loader callback: told the loaded repo (typeface and metadata) or the failure.
package unnamed;

public abstract class EmojiLoadCallback {
    public abstract void onLoaded(ObjectPair repo);

    public abstract void onFailed(Throwable error);
}
