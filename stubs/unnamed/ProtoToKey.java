// Stand-in for a renamed library internal (ProtoToKey); only the members the code calls.
package unnamed;

public class ProtoToKey {
}
