/*
 * A Runnable that hands one crash session to an analytics listener when it runs.
 */
package unnamed;

public final class ListenerDispatch implements Runnable
{
   public final byte mode;
   public final AnalyticsClient listener;
   public final CrashSession result;

   public ListenerDispatch(AnalyticsClient listener, CrashSession result, byte mode)
   {
      this.mode = mode;
      this.listener = listener;
      this.result = result;
   }

   @Override
   public final void run()
   {
      byte mode = this.mode;
      CrashSession result = this.result;
      AnalyticsClient listener = this.listener;
      CrashSession crashSession;
      // Every mode value, 0 or any other, ends in listener.handle with the same session.
      switch(mode)
      {
      case 0:
         listener.handle(result);
         return;
      default:
         crashSession = result;
         listener.handle(crashSession);
      }
   }
}
