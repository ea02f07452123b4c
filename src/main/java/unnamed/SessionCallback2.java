/*
 * Declares a single callback that receives a barcode encoder state result.
 */
package unnamed;

public interface SessionCallback2 {
    void onResult(BarcodeEncoderState state);
}
