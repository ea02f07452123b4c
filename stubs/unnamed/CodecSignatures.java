// Stand-in for the Matroska extractor's codec constants: the header that starts VP9 codec-private supplemental data
// (ITU-T T.35 country code 0xB5, provider 0x003C, user id 1, user identifier 0x0004), dropped unless kept.
package unnamed;

public final class CodecSignatures {
    public static final byte[] vp9Prefix = {(byte) 0xB5, 0x00, 0x3C, 0x00, 0x01, 0x04};
}
