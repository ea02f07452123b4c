// Stand-in for the QR code library's symbol version (1-40): its number, total codewords and error-correction
// blocks for each level (L, M, Q, H). The library's version table is not in this build, so no version is known
// until one is made; forNumber returns the version made under that number.
package unnamed;

import java.util.HashMap;

public final class Version {
    private static final HashMap<Integer, Version> VERSIONS = new HashMap<>();

    public final byte number;
    public final int totalCodewords;
    public final LevelStatus[] ecBlocksByLevel;

    public Version(int number, int totalCodewords, LevelStatus... ecBlocksByLevel) {
        this.number = (byte) number;
        this.totalCodewords = totalCodewords;
        this.ecBlocksByLevel = ecBlocksByLevel;
        synchronized (VERSIONS) {
            VERSIONS.put(number, this);
        }
    }

    public static Version forNumber(int number) {
        Version version;
        synchronized (VERSIONS) {
            version = VERSIONS.get(number);
        }
        if (version == null) {
            throw new IllegalArgumentException("Unknown QR version " + number);
        }
        return version;
    }
}
