// Stand-in for a renamed Play services / Firebase internal (StorageInfo); only the members the code calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

// The Phenotype service's storage info for the app's flags. Without Play services no service answers,
// so the store keeps the default: flags off, no storage types, not synced.
public class StorageInfo {
    public boolean enabled;
    public boolean synced;
    public final List<StorageType> types = new ArrayList<>();

    public boolean isEnabled() {
        return enabled;
    }
    public boolean isSynced() {
        return synced;
    }
    public List<StorageType> storageTypes() {
        return types;
    }
    // Only the empty message (all defaults) can be read here: this stand-in has no schema for the
    // service's fields, so any other payload is a parse failure.
    public static StorageInfo parseFrom(byte[] a0, Object a1) throws ProtoParseException {
        if (a0 == null || a0.length == 0) return new StorageInfo();
        throw new ProtoParseException("StorageInfo: unknown fields from the Phenotype service");
    }
}
