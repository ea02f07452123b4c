// Stand-in for the QR code library's matrix builder: lays the interleaved codeword bits into the matrix, each cell
// flipped where the mask pattern's condition holds. The library's function patterns (finders, timing, format and
// version information) are not drawn here; the level and version are what the library places them by.
package unnamed;

public final class MaskApplier {
    private MaskApplier() {
    }

    public static void apply(BitBuffer bits, int errorCorrectionLevel, Version version, int maskPattern, NoResourcesListener matrix) {
        int index = 0;
        for (int y = 0; y < matrix.height; y++) {
            for (int x = 0; x < matrix.width; x++) {
                boolean dark = index < bits.size && bits.getBit(index);
                index++;
                if (masked(maskPattern, x, y)) {
                    dark = !dark;
                }
                matrix.cells[y][x] = (byte) (dark ? 1 : 0);
            }
        }
    }

    // The eight mask conditions of the QR code standard, by column x and row y.
    private static boolean masked(int maskPattern, int x, int y) {
        switch (maskPattern) {
            case 0:
                return (x + y) % 2 == 0;
            case 1:
                return y % 2 == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (x + y) % 3 == 0;
            case 4:
                return (y / 2 + x / 3) % 2 == 0;
            case 5:
                return (x * y) % 2 + (x * y) % 3 == 0;
            case 6:
                return ((x * y) % 2 + (x * y) % 3) % 2 == 0;
            case 7:
                return ((x + y) % 2 + (x * y) % 3) % 2 == 0;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
    }
}
