// Stand-in for ProtoSourceItem (renamed library class).
package unnamed;

public class ProtoSourceItem {
}
