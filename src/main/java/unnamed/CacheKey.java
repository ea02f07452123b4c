/*
 * Value key made of a names list and a params map, so two keys built from equal lists and maps
 * match in hash-based lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class CacheKey {
  public final ArrayList names;
  public final HashMap params;

  public CacheKey(ArrayList arrayList, HashMap hashMap) {
    this.names = arrayList;
    this.params = hashMap;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof CacheKey) {
      CacheKey cacheKey = (CacheKey)(obj);
      return this.names.equals(cacheKey.names) && this.params.equals(cacheKey.params);
    }
    return false;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // Combines the hashes as names × 31 + params. For example, a names hash of 2 and a params hash
    // of 5 give 67.
    return this.params.hashCode() + (this.names.hashCode() * 31);
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(KeysetUtil.joinPath(this.names));
    sb.append(" (params: ");
    sb.append(this.params);
    sb.append(")");
    return sb.toString();
  }
}
