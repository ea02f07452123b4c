// Stand-in for ProtoBuilder (renamed library class).
package unnamed;

public class ProtoBuilder {
}
