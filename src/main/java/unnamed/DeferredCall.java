/*
 * Wraps one store query as a Callable so it can run later, and carries three string arguments and
 * a mode byte for it. call() gets the owner's service, checks that it runs on the worker thread
 * and that the store is initialized, then runs the query and returns its result. Modes 0 and 1 run
 * queryConditional; mode 2 and every other value run queryProperties.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
   public final String firstArg;
   public final ServiceBinder owner;
   public final byte mode;
   public final String secondArg;
   public final String thirdArg;


   public DeferredCall(ServiceBinder owner, String firstArg, String secondArg, String thirdArg, byte mode) {
      this.mode = mode;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      switch(this.mode) {
      case 0: {
         BackgroundService service = this.owner.service;
         // The thread check runs before the store is touched, so a call from the wrong thread is
         // caught before any query starts.
         service.checkOnWorkerThread();
         RecordStore store = service.store;
         BackgroundService.requireInitialized(store);
         return store.queryConditional(this.firstArg, this.secondArg, this.thirdArg);
      }
      case 1: {
         BackgroundService service = this.owner.service;
         service.checkOnWorkerThread();
         RecordStore store = service.store;
         BackgroundService.requireInitialized(store);
         return store.queryConditional(this.firstArg, this.secondArg, this.thirdArg);
      }
      case 2: {
         BackgroundService service = this.owner.service;
         service.checkOnWorkerThread();
         RecordStore store = service.store;
         BackgroundService.requireInitialized(store);
         return store.queryProperties(this.firstArg, this.secondArg, this.thirdArg);
      }
      default: {
         BackgroundService service = this.owner.service;
         service.checkOnWorkerThread();
         RecordStore store = service.store;
         BackgroundService.requireInitialized(store);
         return store.queryProperties(this.firstArg, this.secondArg, this.thirdArg);
      }
      }
   }
}
