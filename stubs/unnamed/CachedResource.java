// Stand-in for Tag Manager's cached container: when it was stored.
package unnamed;

public class CachedResource {
    public long timestamp;
}
