// Stand-in for ProtoSource (renamed library class).
package unnamed;

public class ProtoSource {
}
