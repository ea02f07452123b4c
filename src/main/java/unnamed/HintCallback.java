// The app's hints store purchase callback under its shrunk name (HintCallback): the hints screen, its dialog, the
// hint type and card, and the flowers it costs.
package unnamed;

public class HintCallback {
    public StoreHintsFragment hintListLayout;
    public ApiAdapter dialog;
    public byte hintType;
    public HintCard arg3;
    public int flowerAm;

    public HintCallback(StoreHintsFragment hintListLayout, ApiAdapter dialog, byte hintType, HintCard arg3, int flowerAm) {
        this.hintListLayout = hintListLayout;
        this.dialog = dialog;
        this.hintType = hintType;
        this.arg3 = arg3;
        this.flowerAm = flowerAm;
    }
}
