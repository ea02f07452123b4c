/*
 * Transforms a bound against the fixed operand. A non-constant n yields the operand; for a
 * constant n, an infinite or zero n wins first, then an infinite or zero operand, otherwise the
 * larger of the two by compare.
 */
package unnamed;

public final class ClampToMinimum extends NumericTransformOperation {
    public ClampToMinimum(Bound operand) {
        super(operand);
    }

    @Override
    public final Bound transform(Bound n, ChangeTimestamp ts) {
        Bound o = operand;
        if (BoundFormatter.isConstant(n)) {
            if (BoundFormatter.isInfinite(n)) return n;
            if (BoundFormatter.isZero(n)) return n;
            if (BoundFormatter.isInfinite(o)) return o;
            if (BoundFormatter.isZero(o)) return o;
            if (BoundFormatter.compare(o, n) > 0) return o;
            return n;
        } else {
            return o;
        }
    }
}
