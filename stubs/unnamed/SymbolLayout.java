// Stand-in for a renamed Play services / Firebase internal (SymbolLayout); only the members the code calls.
package unnamed;

public class SymbolLayout {
    public Object dataLengthForBlock(int a0) {
        return null;
    }
    public Object horizontalRegions() {
        return null;
    }
    public int interleavedBlockCount() {
        return 0;
    }
    public static SymbolLayout lookup(int a0, ForceMode a1) {
        return null;
    }
    public int verticalRegions() {
        return 0;
    }
    public Object blockErrorCodewords;
    public short dataCapacity;
    public short errorCodewords;
    public byte regionHeight;
    public byte regionWidth;
}
