// Stand-in for a renamed library class that the code names ProtoKeyContainer.
package unnamed;

public class ProtoKeyContainer {
}
