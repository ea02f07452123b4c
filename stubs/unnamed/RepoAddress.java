// Stand-in for the realtime database's repo info: the database host, its namespace (path) and whether the connection
// is secure.
package unnamed;

public final class RepoAddress {
    public String host;
    public String path;
    public boolean secure;
}
