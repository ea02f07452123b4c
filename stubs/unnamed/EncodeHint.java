// Stand-in for the barcode library's encode hint keys (the keys of the hints map given to the writers).
package unnamed;

public enum EncodeHint {
    ERROR_CORRECTION,
    CHARACTER_SET,
    DATA_MATRIX_SHAPE,
    MIN_SIZE,
    MAX_SIZE,
    MARGIN,
    GS1_FORMAT,
    QR_VERSION;
}
