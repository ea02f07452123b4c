// Stand-in for the media library's ICY (internet radio stream title) metadata decoder (IcyDecoder); nothing here plays a
// radio stream, so it decodes nothing of its own.
package unnamed;

public class IcyDecoder extends MetadataDecoder {
}
