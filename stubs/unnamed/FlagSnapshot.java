// Stand-in for the flags library's snapshot of stored flags: the bytes kept in credential-encrypted
// (CE) storage and those kept in device-encrypted (DE) storage.
package unnamed;

public final class FlagSnapshot {
    private static final FlagSnapshot EMPTY = new FlagSnapshot(new byte[0], new byte[0]);

    public final byte[] ceData;
    public final byte[] deData;

    public FlagSnapshot(byte[] ceData, byte[] deData) {
        this.ceData = ceData;
        this.deData = deData;
    }

    public static FlagSnapshot empty() {
        return EMPTY;
    }

    public final byte[] getCeData() {
        return ceData;
    }

    public final byte[] getDeData() {
        return deData;
    }
}
