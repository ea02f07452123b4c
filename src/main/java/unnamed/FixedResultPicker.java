/*
 * RequestFactory that hands back the same PickOutcome for every input. Two pickers are equal, and
 * hash alike, exactly when their results are equal.
 */
package unnamed;

public final class FixedResultPicker extends RequestFactory {

    public FixedResultPicker(PickOutcome result) {
        // The result is null-checked before it is stored, because equals and hashCode call methods
        // on it.
        Preconditions4.checkNotNull(result, "result");
        this.result = result;
    }

    public final PickOutcome result;

    @Override
    public PickOutcome createResult(
            RequestKey input) {
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FixedResultPicker)) {
            return false
                ;
        } else {
            FixedResultPicker that = (FixedResultPicker) other;
            return result.equals(that.result);
        }
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override public String toString() {
        return "FixedResultPicker(" + result + ")";
    }

}
