/*
 * Holds one operand and bases equality and hashing on the concrete class plus that operand;
 * simplify returns null unless overridden.
 */
package unnamed;

/**
 * Base class for transforms that take a numeric operand.
 */
public abstract class NumericTransformOperation implements ExpressionTransformer {
  public final Bound operand;

  public NumericTransformOperation(Bound operand) {
    // A non-numeric operand fails here, so every instance holds a numeric one.
    ArgumentChecker.checkArgument(
        BoundFormatter.isNumeric(operand), "NumericTransformOperation expects a numeric operand");
    this.operand = operand;
  }

  @Override
  public Bound simplify(Bound s) {
    return null;
  }

  @Override
  public final Bound merge(Bound s0, Bound s1) {
    // s0 is ignored; the later bound wins.
    return s1;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match makes different subclasses with equal operands unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NumericTransformOperation that = (NumericTransformOperation) o;
    return operand.equals(that.operand);
  }

  @Override
  public final int hashCode() {
    int result = getClass().hashCode();
    // Mixing in the class hash keeps hashCode in line with that: 31 * classHash + operandHash.
    result = 31 * result + operand.hashCode();
    return result;
  }
}
