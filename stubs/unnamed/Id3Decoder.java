// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class Id3Decoder extends MetadataDecoder {
    public Id3Decoder(Object p0) {
    }
}
