package unnamed;

public final class RunnableTask extends AbstractTask implements Runnable {
   public final Runnable task;
   // Set by the second constructor (merged from RunnableTask.2): the worker whose execute() runs.
   public final byte kind;
   public final DownloadWorker worker;

   public RunnableTask(Runnable task) {
      task.getClass();
      this.task = task;
      this.kind = 0;
      this.worker = null;
   }

   public RunnableTask(DownloadWorker task, byte kind) {
      this.kind = kind;
      this.worker = task;
      this.task = null;
   }

   @Override
   public final String pendingToString() {
      return "task=[" + this.task + "]";
   }

   @Override
   public final void run() {
      // Both kinds of the worker form call execute(), so kind does not change what runs.
      if (this.worker != null) {
         this.worker.execute();
         return;
      }
      try {
         this.task.run();
      } catch (Throwable e) {
         this.setException(e);
         throw e;
      }
   }
}
