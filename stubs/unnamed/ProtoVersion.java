// Stand-in for a renamed library internal (ProtoVersion); only the members the code calls.
package unnamed;

public class ProtoVersion {
}
