/*
 * Declares merging, simplifying and timestamp-driven transforming of Bound values.
 */
package unnamed;

public interface ExpressionTransformer {
    Bound merge(Bound bound, Bound other);

    Bound simplify(Bound bound);

    Bound transform(Bound bound, ChangeTimestamp changeTimestamp);
}
