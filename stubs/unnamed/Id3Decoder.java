// Stand-in for the media library's ID3 metadata decoder (Id3Decoder), which AppHelper makes for application/id3.
package unnamed;

public class Id3Decoder extends MetadataDecoder {
    public Id3Decoder(Object p0) {
    }
}
