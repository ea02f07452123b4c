// Stand-in for ProtoTargetItem (renamed library class).
package unnamed;

public class ProtoTargetItem {
}
