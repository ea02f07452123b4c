// Stand-in for the media library's MetadataDecoder: what AppHelper.createDecoder gives for a metadata MIME type.
package unnamed;

public class MetadataDecoder {
}
