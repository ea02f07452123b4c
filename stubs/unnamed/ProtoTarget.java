// Stand-in for ProtoTarget (renamed library class).
package unnamed;

public class ProtoTarget {
}
