// Stand-in for ZXing's MultiFormatWriter choice: the barcode writer for a format number.
package unnamed;

public interface EncoderFactory {
    EncoderSource createEncoder(int format);
}
