/*
 * A descriptor for a fixed Bound. Its id embeds the formatted bound, and createTransport hands
 * back that same bound whatever context it is given.
 */
package unnamed;

public final class ConstantExpression extends Descriptor {
    public final Bound expression;

    public ConstantExpression(Bound expression) {
        super();
        // Fails fast with a NullPointerException when expression is null, so later calls can use
        // it unchecked.
        expression.getClass();
        this.expression = expression;
    }

    @Override
    public final String getId() {
        return "cst(" + BoundFormatter.format(expression) + ")";
    }

    @Override
    public final Bound createTransport(ActionDispatcher5 context) {
        return expression;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConstantExpression)) return false;
        return ObjectEquality.areEqual(expression, ((ConstantExpression) other).expression);
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only expression.
        return expression.hashCode();
    }

    @Override
    public final String toString() {
        return getId();
    }
}
