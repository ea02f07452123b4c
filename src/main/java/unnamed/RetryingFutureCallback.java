package unnamed;

/**
 * On failure, tries to attach to the next target; if none accepts, closes the request's handlers,
 * tries once more and otherwise finishes the request with the stored value.
 */
public final class RetryingFutureCallback extends CompletionNode {

  public final CompletionDispatcher dispatcher;
  public final CompletionState request;
  public final FallbackTarget fallbackTarget;
  public final Object value;

  public RetryingFutureCallback(
      CompletionDispatcher dispatcher,
      CompletionState request,
      FallbackTarget fallbackTarget,
      Object value) {
    this.dispatcher = dispatcher;
    this.request = request;
    this.fallbackTarget = fallbackTarget;
    this.value = value;
  }

  @Override
  public boolean isCancelHandler() {
    return false;
  }

  @Override
  public void onFailure(Throwable thr) {
    FallbackTarget fallbackTarget = this.fallbackTarget;
    // First attempt: attach to the next target without closing anything.
    FallbackTarget fallbackTarget2 = CompletionDispatcher.nextTarget(fallbackTarget);
    if (fallbackTarget2 == null || !this.dispatcher.tryAttach(request, fallbackTarget2, this.value)) {
      // Before the second attempt, the handlers are closed with reason 2. The lookup starts again
      // from fallbackTarget, not from fallbackTarget2.
      this.request.handlers.close(new CloseReason(2), 2);
      FallbackTarget fallbackTarget3 = CompletionDispatcher.nextTarget(fallbackTarget);
      if (fallbackTarget3 == null || !this.dispatcher.tryAttach(request, fallbackTarget3, this.value)) {
        // Runs only when both attempts find no target or are refused.
        this.dispatcher.complete(this.dispatcher.finish(request, this.value));
      }
    }
  }
}
