/*
 * A pipeline stage that keeps only existing documents whose key belongs to a given collection
 * group. It encodes itself as a two-value argument list and prints as its stage name with the id
 * in parentheses. Equality covers both the id and the options.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionGroupFilter extends PipelineStage {
    public final String collectionId;

    public CollectionGroupFilter(String collectionId, StageOptions options) {
        super("collection_group", options);
        // The getClass calls throw NullPointerException on a null id or null options before any
        // field is set.
        collectionId.getClass();
        options.getClass();
        this.collectionId = collectionId;
    }

    @Override // unnamed.PipelineStage
    public final ElementIterable encode(ActionDispatcher5 mutableDocument) {
        // The encoded form is an empty-text bound followed by the collection id, combined in that
        // order.
        MessageValue[] values = new Bound[2];
        BoundBuilder builder = Bound.newBuilder();
        builder.setText("");
        values[0] = builder.build();
        values[1] = BoundFormatter.fromString(collectionId);
        return ArgumentReader.combine(values);
    }

    @Override // unnamed.PipelineStage
    public final String describe() {
        // With collectionId "cities" this yields the stage name followed by "(cities)".
        return StringUtils.appendWithSuffix(new StringBuilder(name).append('('), collectionId, ')');
    }

    @Override // unnamed.PipelineStage
    public final List evaluate(InAppNotifier localDocumentsResult, List collections) {
        collections.getClass();
        ArrayList result = new ArrayList();
        // Input order is kept and an empty input gives an empty list. Documents that do not exist
        // are dropped even when their group matches.
        for (Object document : collections) {
            ChangeSource source = (ChangeSource) document;
            boolean matches = source.exists() && ObjectEquality.areEqual(source.key.collectionGroupId(), this.collectionId);
            if (matches) {
                result.add(document);
            }
        }
        return result;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionGroupFilter)) {
            return false;
        }
        String otherCollectionId = ((CollectionGroupFilter) other).collectionId;
        if (!ObjectEquality.areEqual(collectionId, otherCollectionId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(options, ((CollectionGroupFilter) other).options)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The options term is one shared constant, so instances that differ only in options hash
        // alike, which stays consistent with equals.
        int hash = collectionId.hashCode() * 31;
        options.getClass();
        return OptionDefaults.INSTANCE.hashCode() + hash;
    }
}
