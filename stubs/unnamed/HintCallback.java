// Stand-in for a renamed Play services / Firebase internal (HintCallback); only the members the code calls.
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
