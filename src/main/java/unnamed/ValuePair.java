/*
 * Holds a response header and a request body in final fields set once.
 */
package unnamed;

public final class ValuePair {
  public final ResponseHeader left;
  public final RequestBody2 right;

  public ValuePair(ResponseHeader left, RequestBody2 right) {
    this.left = left;
    this.right = right;
  }
}
