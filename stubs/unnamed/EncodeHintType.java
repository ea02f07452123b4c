// Stand-in for the barcode library's encode hint keys (zxing's EncodeHintType): the hints the Aztec
// encoder reads from its hint map.
package unnamed;

public enum EncodeHintType {
    CHARACTER_SET,
    ERROR_CORRECTION,
    AZTEC_LAYERS
}
