// Stand-in for the QR code library's error-correction block group: count blocks of dataCodewords data bytes each.
package unnamed;

public final class EcBlock {
    public final int count;
    public final int dataCodewords;

    public EcBlock(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
