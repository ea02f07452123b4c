/*
 * Groups mutations written together under one batch id and local write time, along with base
 * mutations that are applied before them. applyToDocument threads the field mask through every
 * mutation whose key matches the change source, base mutations first, so each sees the result of
 * the ones before. getMutatedKeys collects the distinct keys of the main mutations only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MutationBatch {
    public final ArrayList baseMutations;
    public final int batchId;
    public final ChangeTimestamp localWriteTime;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, ChangeTimestamp localWriteTime, ArrayList baseMutations, List mutations) {
        // An empty mutations list fails the state check; baseMutations may be empty.
        ArgumentChecker.checkState(!mutations.isEmpty(), "Cannot create an empty mutation batch");
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    /**
     * Returns maybeDoc unchanged when no key matches; e.g. a base mutation on A and batch
     * mutations on A and B, applied for key A, run base A then batch A and skip B.
     */
    public final FieldMask applyToDocument(ChangeSource mut, FieldMask maybeDoc) {
        ChangeTimestamp localWriteTime = this.localWriteTime;
        int i2 = 0;
        while (true) {
            ArrayList baseMutations = this.baseMutations;
            if (i2 >= baseMutations.size()) {
                break;
            }
            Mutation mutation = (Mutation) baseMutations.get(i2);
            if (mutation.key.equals(mut.key)) {
                // Each matching call receives the mask returned by the previous one and the
                // batch's shared local write time.
                maybeDoc = mutation.applyToLocalView(mut, maybeDoc, localWriteTime);
            }
            i2++;
        }
        int i3 = 0;
        while (true) {
            List list = this.mutations;
            if (i3 < list.size()) {
                Mutation mutation2 = (Mutation) list.get(i3);
                if (mutation2.key.equals(mut.key)) {
                    maybeDoc = mutation2.applyToLocalView(mut, maybeDoc, localWriteTime);
                }
                i3++;
            } else {
                return maybeDoc;
            }
        }
    }

    /**
     * Keys of base mutations are left out, and a key repeated across mutations appears once.
     */
    public final HashSet getMutatedKeys() {
        HashSet hashSet = new HashSet();
        for (Mutation mutation : this.mutations) {
            hashSet.add(mutation.key);
        }
        return hashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class comparison; the class is final, so this gives the same result as
            // instanceof.
            if (MutationBatch.class == obj.getClass()) {
                MutationBatch mutationBatch = (MutationBatch) obj;
                return this.batchId == mutationBatch.batchId && this.localWriteTime.equals(mutationBatch.localWriteTime) && this.baseMutations.equals(mutationBatch.baseMutations) && this.mutations.equals(mutationBatch.mutations);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines batchId, localWriteTime, baseMutations and mutations with the multiplier 31,
        // the same fields equals compares.
        int result = this.batchId * 31;
        return ((((result + this.localWriteTime.hashCode()) * 31) + this.baseMutations.hashCode()) * 31) + this.mutations.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutationBatch(batchId=");
        sb.append(this.batchId);
        sb.append(", localWriteTime=");
        sb.append(this.localWriteTime);
        sb.append(", baseMutations=");
        sb.append(this.baseMutations);
        sb.append(", mutations=");
        sb.append(this.mutations);
        sb.append(")");
        return sb.toString();
    }
}
