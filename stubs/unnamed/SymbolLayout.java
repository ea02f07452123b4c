// Stand-in for the Data Matrix (ECC 200) symbol size table: data and error correction capacity, data region size,
// number of regions and Reed-Solomon blocks of each symbol size (ISO/IEC 16022).
package unnamed;

/**
 * Holds the Data Matrix sizes smallest first, each giving its region grid and interleaved block
 * lengths; only the 1558-codeword symbol splits into uneven blocks.
 */
public class SymbolLayout {
    public final boolean rectangular;
    public final short dataCapacity;
    public final short errorCodewords;
    public final byte regionWidth;
    public final byte regionHeight;
    public final int dataRegions;
    public final int blockDataCodewords;
    public final int blockErrorCodewords;

    static final SymbolLayout[] SYMBOLS = {
        new SymbolLayout(false, 3, 5, 8, 8, 1),
        new SymbolLayout(false, 5, 7, 10, 10, 1),
        new SymbolLayout(true, 5, 7, 16, 6, 1),
        new SymbolLayout(false, 8, 10, 12, 12, 1),
        new SymbolLayout(true, 10, 11, 14, 6, 2),
        new SymbolLayout(false, 12, 12, 14, 14, 1),
        new SymbolLayout(true, 16, 14, 24, 10, 1),
        new SymbolLayout(false, 18, 14, 16, 16, 1),
        new SymbolLayout(false, 22, 18, 18, 18, 1),
        new SymbolLayout(true, 22, 18, 16, 10, 2),
        new SymbolLayout(false, 30, 20, 20, 20, 1),
        new SymbolLayout(true, 32, 24, 16, 14, 2),
        new SymbolLayout(false, 36, 24, 22, 22, 1),
        new SymbolLayout(false, 44, 28, 24, 24, 1),
        new SymbolLayout(true, 49, 28, 22, 14, 2),
        new SymbolLayout(false, 62, 36, 14, 14, 4),
        new SymbolLayout(false, 86, 42, 16, 16, 4),
        new SymbolLayout(false, 114, 48, 18, 18, 4),
        new SymbolLayout(false, 144, 56, 20, 20, 4),
        new SymbolLayout(false, 174, 68, 22, 22, 4),
        new SymbolLayout(false, 204, 84, 24, 24, 4, 102, 42),
        new SymbolLayout(false, 280, 112, 14, 14, 16, 140, 56),
        new SymbolLayout(false, 368, 144, 16, 16, 16, 92, 36),
        new SymbolLayout(false, 456, 192, 18, 18, 16, 114, 48),
        new SymbolLayout(false, 576, 224, 20, 20, 16, 144, 56),
        new SymbolLayout(false, 696, 272, 22, 22, 16, 174, 68),
        new SymbolLayout(false, 816, 336, 24, 24, 16, 136, 56),
        new SymbolLayout(false, 1050, 408, 18, 18, 36, 175, 68),
        new SymbolLayout(false, 1304, 496, 20, 20, 36, 163, 62),
        new SymbolLayout(false, 1558, 620, 22, 22, 36, 156, 62),
    };

    SymbolLayout(boolean rectangular, int dataCapacity, int errorCodewords, int regionWidth, int regionHeight, int dataRegions) {
        this(rectangular, dataCapacity, errorCodewords, regionWidth, regionHeight, dataRegions, dataCapacity, errorCodewords);
    }

    SymbolLayout(boolean rectangular, int dataCapacity, int errorCodewords, int regionWidth, int regionHeight, int dataRegions,
                 int blockDataCodewords, int blockErrorCodewords) {
        this.rectangular = rectangular;
        this.dataCapacity = (short) dataCapacity;
        this.errorCodewords = (short) errorCodewords;
        this.regionWidth = (byte) regionWidth;
        this.regionHeight = (byte) regionHeight;
        this.dataRegions = dataRegions;
        this.blockDataCodewords = blockDataCodewords;
        this.blockErrorCodewords = blockErrorCodewords;
    }

    // The smallest symbol of the allowed shape that holds the given number of data codewords.
    public static SymbolLayout lookup(int dataCodewords, ForceMode shape) {
        // Walks the table in order, so the first fit is the smallest: lookup(10, FORCE_SQUARE)
        // skips the 10-codeword rectangle and returns the 12-codeword square. Unlike ZXing's
        // lookup, no minimum or maximum symbol size is checked, and there is no form that returns
        // null instead of throwing.
        for (SymbolLayout symbol : SYMBOLS) {
            if (shape == ForceMode.FORCE_SQUARE && symbol.rectangular) continue;
            if (shape == ForceMode.FORCE_RECTANGLE && !symbol.rectangular) continue;
            if (dataCodewords <= symbol.dataCapacity) return symbol;
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }

    public int horizontalRegions() {
        switch (dataRegions) {
            case 1: return 1;
            case 2: case 4: return 2;
            case 16: return 4;
            case 36: return 6;
            default: throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    public int verticalRegions() {
        switch (dataRegions) {
            case 1: case 2: return 1;
            case 4: return 2;
            case 16: return 4;
            case 36: return 6;
            default: throw new IllegalStateException("Cannot handle this number of data regions");
        }
    }

    // The 144x144 symbol has ten blocks (eight of 156 data codewords, two of 155), the others equal blocks.
    public int interleavedBlockCount() {
        if (dataCapacity == 1558) return 10;
        return dataCapacity / blockDataCodewords;
    }

    // Data codewords of the block with the given 1-based index.
    public int dataLengthForBlock(int index) {
        if (dataCapacity == 1558) return index <= 8 ? 156 : 155;
        return blockDataCodewords;
    }
}
