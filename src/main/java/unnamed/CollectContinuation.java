package unnamed;

public final class CollectContinuation extends CoroutineContinuation {
   public Completion flowCollector;
   public RequestHolder flow;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FlowSupport.collect(null, this);
   }

   public CollectContinuation(SuspendContinuation completion) {
      super(completion);
   }

   // The flow (TaggedDelegate3) whose collect made this continuation; a resume goes back into its collect.
   public ContinuationLike owner;

   public CollectContinuation(ContinuationLike owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }
}
