/*
 * Patch mutation for one document: mask lists the field paths to write and value supplies their
 * contents. getPatch copies the value of each non-empty masked path. Both apply methods check the
 * key and the precondition, then write the patch and after it the transform results into the
 * document's data. The remote path stamps the result's version and state 2, or resets the document
 * to empty data on a failed precondition. The local path keeps the read version, sets state 1 and
 * widens the caller's mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Represents a Patch operation that applies to one document.
 *
 * <p>The patch is only applied when the document satisfies the mutation's precondition.
 */
public final class PatchMutation extends Mutation {

    public final FieldMask mask;
    public final ObjectValue value;

    public PatchMutation(
            DocumentKeys key, ObjectValue value, FieldMask mask, FieldValueSentinel precondition) {
        this(key, value, mask, precondition, new ArrayList<>());
    }

    public PatchMutation(
            DocumentKeys key,
            ObjectValue value,
            FieldMask mask,
            FieldValueSentinel precondition,
            List<FieldTransform> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.value = value;
        this.mask = mask;
    }

    @Override
    public final FieldMask getFieldMask() {
        return mask;
    }

    public final HashMap getPatch() {
        HashMap patchMap = new HashMap<>();
        // Each masked path enters the map with whatever value.get returns for it, including paths
        // that value does not hold.
        for (FieldPath fieldPath : this.mask.paths) {
            // Empty paths are skipped and never written.
            if (!fieldPath.isEmpty()) {
                Object newValue = value.get(fieldPath);
                patchMap.put(fieldPath, newValue);
            }
        }
        return patchMap;
    }

    @Override
    public final void applyToRemoteDocument(ChangeSource maybeDoc, ItemListHolder mutationResult) {
        verifyKeyMatches(maybeDoc);

        if (!precondition.isValidFor(maybeDoc)) {
            // Precondition failed: reset the document to the result's version with empty data.
            maybeDoc.version = mutationResult.owner;
            // Type 4 and state 2 mark the reset document; its data is replaced, not merged.
            maybeDoc.documentType = 4;
            maybeDoc.data = new ObjectValue();
            maybeDoc.documentState = 2;
            return;
        }

        // Transform results here come from the server result's items rather than from local
        // evaluation.
        HashMap transformResults =
                serverTransformResults(maybeDoc, mutationResult.items);

        ObjectValue newData = maybeDoc.data;
        newData.setAll(getPatch());
        // Written after the patch, so a transform on a masked field overrides the patch value for
        // that field.
        newData.setAll(transformResults);

        maybeDoc.convertToFoundDocument(mutationResult.owner, maybeDoc.data);
        maybeDoc.documentState = 2;
    }

    @Override
    public final FieldMask applyToLocalView(
            ChangeSource maybeDoc,
            FieldMask previousMask,
            ChangeTimestamp localWriteTime) {
        verifyKeyMatches(maybeDoc);

        if (!precondition.isValidFor(maybeDoc)) {
            // On a failed precondition the document is left untouched and the caller's mask is
            // returned unchanged.
            return previousMask;
        }

        // Local transforms are evaluated against the local write time.
        HashMap transformResults = localTransformResults(localWriteTime, maybeDoc);
        HashMap patch = getPatch();
        ObjectValue newData = maybeDoc.data;
        newData.setAll(patch);
        newData.setAll(transformResults);

        maybeDoc.convertToFoundDocument(maybeDoc.version, maybeDoc.data);
        // A local write is marked with state 1 and keeps the document's read version, where
        // applyToRemoteDocument sets state 2 and the result's version.
        maybeDoc.documentState = 1;

        // A null previous mask is returned as null rather than widened.
        if (previousMask == null) {
            return null;
        }

        // The result is the union of the previous mask, this mask and every transform path; for
        // example previous {a}, mask {b} and a transform on c give {a, b, c}.
        HashSet<FieldPath> mergedMaskSet = new HashSet<>(previousMask.paths);
        mergedMaskSet.addAll(this.mask.paths);
        ArrayList<FieldPath> transformPaths = new ArrayList<>();
        for (FieldTransform transform : fieldTransforms) {
            transformPaths.add(transform.fieldPath);
        }
        mergedMaskSet.addAll(transformPaths);
        return new FieldMask(mergedMaskSet);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PatchMutation that = (PatchMutation) o;
        return hasSameKeyAndPrecondition(that)
                && value.equals(that.value)
                && fieldTransforms.equals(that.fieldTransforms);
    }

    @Override
    public final int hashCode() {
        return keyAndPreconditionHashCode() * 31 + value.hashCode();
    }

    @Override
    public final String toString() {
        return "PatchMutation{" + keyAndPreconditionToString() + ", mask=" + mask + ", value=" + value + '}';
    }
}
