// Stand-in for the QR code library's error-correction blocks of one level in one version: the EC codewords of
// each block and the block groups.
package unnamed;

public final class LevelStatus {
    public final byte ecCodewordsPerBlock;
    public final EcBlock[] blocks;

    public LevelStatus(int ecCodewordsPerBlock, EcBlock... blocks) {
        this.ecCodewordsPerBlock = (byte) ecCodewordsPerBlock;
        this.blocks = blocks;
    }
}
