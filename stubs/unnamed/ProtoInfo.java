// Stand-in for ProtoInfo (renamed library class).
package unnamed;

public class ProtoInfo {
}
