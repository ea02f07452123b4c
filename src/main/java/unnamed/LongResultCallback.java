/*
 * Callback receiving a long result together with a ByteReader.
 */
package unnamed;

public interface LongResultCallback {
    void onResult(long value, ByteReader byteReader);
}
