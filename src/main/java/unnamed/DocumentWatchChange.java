/*
 * Immutable value for one document change: the target ids it updates, the removed target ids, the
 * document key and an optional new document. Equality requires the same runtime class and equal
 * fields; only newDocument may be null.
 */
package unnamed;

import java.util.List;

public final class DocumentWatchChange extends ArgumentChecker {
  public final List updatedTargetIds;
  public final TargetIdList removedTargetIds;
  public final DocumentKeys key;
  public final ChangeSource newDocument;

  public DocumentWatchChange(
      List updatedTargetIds,
      TargetIdList removedTargetIds,
      DocumentKeys key,
      ChangeSource newDocument) {
    this.updatedTargetIds = updatedTargetIds;
    this.removedTargetIds = removedTargetIds;
    this.key = key;
    this.newDocument = newDocument;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || getClass() != other.getClass()) return false;

    DocumentWatchChange that = (DocumentWatchChange) other;

    if (!updatedTargetIds.equals(that.updatedTargetIds)) return false;
    // removedTargetIds must be a TargetIdArrayList here and in hashCode, or the cast throws
    // ClassCastException.
    if (!((TargetIdArrayList) removedTargetIds).equals(that.removedTargetIds)) return false;
    if (!key.equals(that.key)) return false;
    return newDocument != null ? newDocument.equals(that.newDocument) : that.newDocument == null;
  }

  @Override
  public int hashCode() {
    int result = updatedTargetIds.hashCode();
    result = 31 * result + ((TargetIdArrayList) removedTargetIds).hashCode();
    // The key contributes through its path's hash, while equals compares whole keys.
    result = 31 * result + key.path.hashCode();
    result = 31 * result + (newDocument != null ? newDocument.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocumentChange{"
        + "updatedTargetIds="
        + updatedTargetIds
        + ", removedTargetIds="
        + removedTargetIds
        + ", key="
        + key
        + ", newDocument="
        + newDocument
        + '}';
  }
}
