/*
 * Immutable record of one change to a query's results: the documents before and after, the list of
 * changes, the mutated keys, and flags for cache origin, sync-state change, metadata exclusion and
 * cached results. equals compares every field, hashCode folds them all in with a multiply-by-31
 * scheme, and toString prints the mutated keys only as a count.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewSnapshot {
    public final ArrayList documentChanges;
    public final boolean didSyncStateChange;
    public final boolean excludesMetadataChanges;
    public final boolean hasCachedResults;
    public final boolean isFromCache;
    public final DocumentKeySet mutatedKeys;
    public final DocumentSet newDocuments;
    public final DocumentSet oldDocuments;
    public final Query query;

    public ViewSnapshot(Query query, DocumentSet oldDocuments, DocumentSet newDocuments, ArrayList documentChanges, boolean isFromCache, DocumentKeySet mutatedKeys, boolean didSyncStateChange, boolean excludesMetadataChanges, boolean hasCachedResults) {
        this.query = query;
        this.oldDocuments = oldDocuments;
        this.newDocuments = newDocuments;
        this.documentChanges = documentChanges;
        this.isFromCache = isFromCache;
        this.mutatedKeys = mutatedKeys;
        this.didSyncStateChange = didSyncStateChange;
        this.excludesMetadataChanges = excludesMetadataChanges;
        this.hasCachedResults = hasCachedResults;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewSnapshot)) {
            return false;
        }
        ViewSnapshot viewSnapshot = (ViewSnapshot) o;
        // mutatedKeys is compared with its own equals here, while hashCode uses mutatedKeys.keys,
        // so equal snapshots hash alike only if equal key sets also have equal keys.
        if (this.isFromCache != viewSnapshot.isFromCache || this.didSyncStateChange != viewSnapshot.didSyncStateChange || this.excludesMetadataChanges != viewSnapshot.excludesMetadataChanges || !this.query.equals(viewSnapshot.query) || !this.mutatedKeys.equals(viewSnapshot.mutatedKeys) || !this.oldDocuments.equals(viewSnapshot.oldDocuments) || !this.newDocuments.equals(viewSnapshot.newDocuments) || this.hasCachedResults != viewSnapshot.hasCachedResults || !this.documentChanges.equals(viewSnapshot.documentChanges)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        int i2;
        // Each step multiplies the running total by 31 and adds the next field, with booleans
        // counting as 1 or 0; for example, if the total before the last two flags is h,
        // excludesMetadataChanges true and hasCachedResults false give (h + 1) * 31 + 0.
        int hashCode = ((this.query.hashCode() * 31) + this.oldDocuments.hashCode()) * 31;
        int hashCode2 = this.newDocuments.hashCode();
        int hashCode3 = this.documentChanges.hashCode();
        int hashCode4 = this.mutatedKeys.keys.hashCode();
        int i4 = (((((((((hashCode + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (this.isFromCache ? 1 : 0)) * 31) + (this.didSyncStateChange ? 1 : 0)) * 31;
        if (this.excludesMetadataChanges) {
            i = 1;
        } else {
            i = 0;
        }
        int i5 = (i4 + i) * 31;
        if (this.hasCachedResults) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        int i6 = i5 + i2;
        return i6;
    }

    public final String toString() {
        return "ViewSnapshot(" + this.query + ", " + this.oldDocuments + ", " + this.newDocuments + ", " + this.documentChanges + ", isFromCache=" + this.isFromCache + ", mutatedKeys=" + this.mutatedKeys.keys.size() + ", didSyncStateChange=" + this.didSyncStateChange + ", excludesMetadataChanges=" + this.excludesMetadataChanges + ", hasCachedResults=" + this.hasCachedResults + ")";
    }
}
