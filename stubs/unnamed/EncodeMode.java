// Stand-in for the renamed encodation modes of the 2D barcode encoder.
package unnamed;

public enum EncodeMode {
    ASCII, C40, TEXT, X12, EDIFACT, BASE256
}
