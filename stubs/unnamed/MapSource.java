// Stand-in for a renamed library map source: the entries that an enumeration walks.
package unnamed;

public class MapSource {
    public final java.util.Collection entries = new java.util.ArrayList();
}
