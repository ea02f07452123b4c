/*
 * Visits snapshot children and rebuilds a result node from those that change. Each child is
 * resolved with r89.f, using the resolver's value for its key and the replacements map. Only when
 * the returned node is a different object is result.b replaced by its r applied with a pd5 key and
 * the new child. A child that comes back identical leaves the result as it is.
 */
package unnamed;

import java.util.HashMap;

public final class ReplacingVisitor extends ChildVisitor {
    public final m8a resolver;
    public final HashMap replacements;
    public final MutableResult result;

    public ReplacingVisitor(m8a resolver, HashMap replacements, MutableResult result) {
        this.resolver = resolver;
        this.replacements = replacements;
        this.result = result;
    }

    @Override
    public final void b(SnapshotChildKey nameKey, SnapshotNode entry) {
        SnapshotNode resolved = r89.f(entry, this.resolver.a(nameKey), this.replacements);
        if (resolved != entry) {
            pd5 childKey = new pd5(nameKey.a);
            this.result.b = ((SnapshotNode) this.result.b).r(childKey, resolved);
        }
    }
}
