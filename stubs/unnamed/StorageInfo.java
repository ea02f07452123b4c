// Stand-in for a renamed Play services / Firebase internal (StorageInfo); only the members the code calls.
package unnamed;

public class StorageInfo {
    public boolean isEnabled() {
        return false;
    }
    public boolean isSynced() {
        return false;
    }
    public boolean storageTypes() {
        return false;
    }
    public static StorageInfo parseFrom(byte[] a0, Object a1) {
        return null;
    }
}
