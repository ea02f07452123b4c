// Stand-in for the renamed library class LoaderSpec: the loader's description, with the transport attributes (metadata)
// its calls carry.
package unnamed;

public class LoaderSpec {
    public TransportAttributes metadata;
}
