// Stand-in for ProtoDefaults (renamed library class).
package unnamed;

public class ProtoDefaults {
}
