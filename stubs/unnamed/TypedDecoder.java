// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class TypedDecoder extends MetadataDecoder {
    public TypedDecoder(byte p0) {
    }
}
