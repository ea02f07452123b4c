/*
 * A where filter: for each result it applies a predicate handler built from predicateSource. It
 * keeps, in input order, only the results whose value is non-null and true. describe renders the
 * name followed by the predicate's id in parentheses, and wrap exposes the predicate's transport
 * as a one-element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WhereFunction extends QueryFilter2 {

    public final Descriptor predicateSource;

    public WhereFunction(Descriptor predicate, ComputedType computedType) {
        super("where", computedType);
        predicateSource = predicate;
    }

    @Override
    public final ElementIterable wrap(ActionDispatcher5 state) {
        return ArrayAccess.listOf(new Bound[]{this.predicateSource.createTransport(state)});
    }

    @Override
    public final String describe() {
        return new StringBuilder(name).append('(').append(predicateSource.getId()).append(')').toString();
    }

    @Override
    public final List filter(AppHelper contexts, List<ChangeSource> results) {
        // The handler is built once per filter call and reused for every result.
        Function expression = predicateSource.createHandler(contexts);

        List<ChangeSource> r = new ArrayList<>();
        for (ChangeSource v : results) {
            InnerExpression b = ((ListOpsHolder) expression.invoke(v)).result();
            boolean bv = b != null && b.asBoolean();
            if (bv) {
                r.add(v);
            }
        }
        return r;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WhereFunction)) return false;
        WhereFunction that = (WhereFunction) o;
        return this.predicateSource.equals(that.predicateSource)
                && ObjectsUtil.areEqual(computedType, that.computedType);
    }

    @Override
    public int hashCode() {
        // computedType is left out of the hash, so objects that equals treats as equal get
        // matching hashes whatever their computedType.
        return predicateSource.hashCode() * 31 + ResultTypes.DEFAULT.hashCode();
    }
}
