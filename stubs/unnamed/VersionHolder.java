// Stand-in for the Realtime Database's Tag (renamed): the number that tags a listen on a filtered query, sent with
// the listen so the server's updates for it can be told apart.
package unnamed;

public final class VersionHolder {
    public final long version;

    public VersionHolder(long version) {
        this.version = version;
    }
}
