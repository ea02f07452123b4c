// Stand-in for ProtoList (renamed library class).
package unnamed;

public class ProtoList {
}
