/*
 * Pairs a pending write with a largest batch id; two states are equal only when both fields are.
 */
package unnamed;

public final class OverlayState {
  public final int largestBatchId;
  public final PendingWrite mutation;
  public OverlayState(int largestBatchId, PendingWrite mutation) {
    this.largestBatchId = largestBatchId;
    this.mutation = mutation;
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof OverlayState)) {
      return false;
    }
    OverlayState that = (OverlayState) other;
    // mutation must be non-null, since equals and hashCode both call methods on it.
    return this.largestBatchId == that.largestBatchId
        && this.mutation.equals(that.mutation);
  }

  @Override public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs the field in; with id 5, the
    // first step gives 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= largestBatchId;
    h$ *= 1000003;
    h$ ^= mutation.hashCode();
    return h$;
  }

  @Override public String toString() {
    return "Overlay{"
         + "largestBatchId=" + largestBatchId + ", "
         + "mutation=" + mutation
         + "}";
  }
}
