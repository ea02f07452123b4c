/*
 * Immutable value object of camera surface sizes: three single Size entries (analysis, preview,
 * record) and six LinkedHashMap size tables. equals, hashCode and toString each use all nine
 * fields in declaration order, so definitions built from equal arguments compare equal and hash
 * alike.
 */
package unnamed;

import android.util.Size;

import java.util.LinkedHashMap;

public final class SurfaceSizeDefinition {

    public final Size analysisSize;
    public final LinkedHashMap s720pSizeMap;
    public final Size previewSize;
    public final LinkedHashMap s1440pSizeMap;
    public final Size recordSize;
    public final LinkedHashMap maximumSizeMap;
    public final LinkedHashMap maximum4x3SizeMap;
    public final LinkedHashMap maximum16x9SizeMap;
    public final LinkedHashMap ultraMaximumSizeMap;

    public SurfaceSizeDefinition(
            Size analysisSize,
            LinkedHashMap s720pSizeMap,
            Size previewSize,
            LinkedHashMap s1440pSizeMap,
            Size recordSize,
            LinkedHashMap maximumSizeMap,
            LinkedHashMap maximum4x3SizeMap,
            LinkedHashMap maximum16x9SizeMap,
            LinkedHashMap ultraMaximumSizeMap) {
        // Only analysisSize is checked: a null one is reported through Logger2, and throw null
        // then raises a NullPointerException. The other eight fields are stored unchecked, yet
        // equals and hashCode call methods on each, so they must be non-null.
        if (analysisSize == null) {
            Logger2.reportNull("Null analysisSize");
            throw null;
        }
        this.analysisSize = analysisSize;
        this.s720pSizeMap = s720pSizeMap;
        this.previewSize = previewSize;
        this.s1440pSizeMap = s1440pSizeMap;
        this.recordSize = recordSize;
        this.maximumSizeMap = maximumSizeMap;
        this.maximum4x3SizeMap = maximum4x3SizeMap;
        this.maximum16x9SizeMap = maximum16x9SizeMap;
        this.ultraMaximumSizeMap = ultraMaximumSizeMap;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true at once; otherwise any object that is not a
        // SurfaceSizeDefinition, null included, returns false.
        if (o != this) {
            if (o instanceof SurfaceSizeDefinition) {
                SurfaceSizeDefinition other = (SurfaceSizeDefinition) o;
                // Map equality compares entries only, so two tables with the same entries in a
                // different insertion order still match.
                if (analysisSize.equals(other.analysisSize)
                        && s720pSizeMap.equals(other.s720pSizeMap)
                        && previewSize.equals(other.previewSize)
                        && s1440pSizeMap.equals(other.s1440pSizeMap)
                        && recordSize.equals(other.recordSize)
                        && maximumSizeMap.equals(other.maximumSizeMap)
                        && maximum4x3SizeMap.equals(other.maximum4x3SizeMap)
                        && maximum16x9SizeMap.equals(other.maximum16x9SizeMap)
                        && ultraMaximumSizeMap.equals(other.ultraMaximumSizeMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from analysisSize's hash XOR a constant, then for each later field multiplies by
        // 1000003 and XORs in that field's hash; int overflow simply wraps. Every field feeds in,
        // so equal objects always get equal hashes.
        return ((((((((analysisSize.hashCode() ^ 0xf4243) * 1000003 ^ s720pSizeMap.hashCode()) * 1000003
                ^ previewSize.hashCode()) * 1000003 ^ s1440pSizeMap.hashCode()) * 1000003
                ^ recordSize.hashCode()) * 1000003 ^ maximumSizeMap.hashCode()) * 1000003
                ^ maximum4x3SizeMap.hashCode()) * 1000003 ^ maximum16x9SizeMap.hashCode()) * 1000003
                ^ ultraMaximumSizeMap.hashCode();
    }

    @Override
    public final String toString() {
        // Lists every field by name, with maps in their own toString form.
        return "SurfaceSizeDefinition{analysisSize=" + analysisSize + ", s720pSizeMap=" + s720pSizeMap
                + ", previewSize=" + previewSize + ", s1440pSizeMap=" + s1440pSizeMap + ", recordSize="
                + recordSize + ", maximumSizeMap=" + maximumSizeMap + ", maximum4x3SizeMap=" + maximum4x3SizeMap
                + ", maximum16x9SizeMap=" + maximum16x9SizeMap + ", ultraMaximumSizeMap=" + ultraMaximumSizeMap
                + "}";
    }
}
