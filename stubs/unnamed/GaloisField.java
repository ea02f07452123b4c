// Stand-in for the barcode library's Galois field GF(size) for Reed-Solomon codes: exp and log
// tables built from the primitive polynomial; generatorBase is 0 or 1.
package unnamed;

public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final boolean hasGeneratorBase;
    public final GaloisPoly zero;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.hasGeneratorBase = generatorBase != 0;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
