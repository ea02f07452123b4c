/*
 * Query filter that restricts results to one collection path. It builds a reference bound for the
 * query and keeps only present entries whose key lies in that collection. Equality is defined over
 * the path, the key provider's order and the target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionFilter extends QueryFilter2 {

    public final SlashPath collection;

    public final BatteryClickListener keyProvider;

    public CollectionFilter(SlashPath collectionRef, BatteryClickListener keyFactory, QueryTarget filter) {
        // The filter target must be non-null; the collection and key provider are stored
        // unchecked.
        super("collection", java.util.Objects.requireNonNull(filter));
        this.collection = collectionRef;
        this.keyProvider = keyFactory;
    }

    @Override
    public final ElementIterable buildQuery(ActionDispatcher5 query) {
        QueryValue[] bounds = new Bound[1];
        BoundBuilder result = Bound.newBuilder();
        // The reference is the canonical path with a leading slash, e.g. "rooms/r1/messages"
        // becomes "/rooms/r1/messages".
        result.setReference("/".concat(this.collection.canonicalPath()));
        bounds[0] = result.build();
        return ArgumentReader.of(bounds);
    }

    @Override
    public final String describe() {
        return name + '(' + this.collection.canonicalPath() + ')';
    }

    @Override
    public final List filterEntries(AppHelper auth, List entries) {
        // Fails fast with a NullPointerException on a null list.
        entries.getClass();
        ArrayList collectionEntries = new ArrayList();

        for (Object entry : entries) {
            ChangeSource entry2 = (ChangeSource) entry;
            // Absent entries are dropped even when their key matches, and the collection path must
            // be equal, not just share a prefix.
            boolean collectionEquals = entry2.isPresent() && entry2.key.getCollectionPath()
                    .equals(this.collection);
            if (collectionEquals) {
                collectionEntries.add(entry);
            }
        }
        return collectionEntries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CollectionFilter))
            return false;
        CollectionFilter that = (CollectionFilter)other;
        return this.collection.equals(that.collection) &&
                ((SortOrder) this.keyProvider.order).equals((SortOrder) that.keyProvider.order) &&
                ObjectEquality.equal(this.target, that.target);
    }

    @Override
    public final int hashCode() {
        int hashCode2 = this.collection.hashCode();
        int hashCode = ((SortOrder) keyProvider.order).hashCode();
        // target must be non-null, but its own hash is not used: every instance adds the same
        // DefaultTarget hash, so equal filters still hash alike.
        target.getClass();
        int hashCode3 = DefaultTarget.INSTANCE.hashCode();
        return hashCode3 + ((hashCode + hashCode2 * 31) * 31);
    }

}
