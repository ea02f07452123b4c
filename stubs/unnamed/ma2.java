// Stand-in for the barcode library's encode hint keys (zxing's EncodeHintType, renamed ma2): the hints the Aztec
// encoder reads from its hint map.
package unnamed;

public enum ma2 {
    CHARACTER_SET,
    ERROR_CORRECTION,
    AZTEC_LAYERS
}
