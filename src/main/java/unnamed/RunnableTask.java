package unnamed;

public final class RunnableTask extends AbstractTask implements Runnable {
   public final Runnable task;

   public RunnableTask(Runnable task) {
      task.getClass();
      this.task = task;
   }

   @Override
   public final String pendingToString() {
      return "task=[" + this.task + "]";
   }

   @Override
   public final void run() {
      try {
         this.task.run();
      } catch (Throwable e) {
         this.setException(e);
         throw e;
      }
   }
}
