// Stand-in for a merged renamed class: as a Data Matrix encoder step (kind 6, the Base 256 mode)
// and as the image loader's listener. The Base 256 mode is not provided here, so a message that
// needs it is refused.
package unnamed;

public final class ImeBackHandler implements SessionCallback2 {
    public final byte kind;

    public ImeBackHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(BarcodeEncoderState state) {
        throw new UnsupportedOperationException("Base 256 encoding is not supported");
    }
}
