/*
 * Gives a coroutine continuation a fixed arity. When it has no completion, its text form comes
 * from Reflection.a instead of the parent's.
 */
package unnamed;

public abstract class CompletionLambda extends CoroutineContinuation implements Arity {

  private final int arity;

  public CompletionLambda(int arity, Continuation2 completion) {
    super(completion);
    this.arity = arity;
  }

  @Override
  public int getArity() {
    return arity;
  }

  @Override
  public String toString() {
    return getCompletion() == null
        ? Reflection.a(this)
        : super.toString();
  }
}
