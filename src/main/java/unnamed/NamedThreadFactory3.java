/*
 * Wraps another ThreadFactory and renames each thread it creates from a format string and a
 * counter that can be shared.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
   public final ThreadFactory delegate;
   public final String nameFormat;
   public final AtomicLong counter;

   public NamedThreadFactory3(ThreadFactory delegate, String nameFormat, AtomicLong counter) {
      this.delegate = delegate;
      this.nameFormat = nameFormat;
      this.counter = counter;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread newThread = this.delegate.newThread(runnable);
      // A null thread from the delegate fails here with NullPointerException, before any renaming.
      Objects.requireNonNull(newThread);
      Object[] formatArgs = new Object[1];
      AtomicLong counter = this.counter;
      // getAndIncrement gives each thread a distinct number even under concurrent calls. With the
      // format "worker-%d" and the counter at 3, the thread is named worker-3 and the counter
      // moves to 4.
      formatArgs[0] = counter.getAndIncrement();
      String nameFormat = this.nameFormat;
      // Locale.ROOT keeps the formatted name independent of the device locale.
      newThread.setName(String.format(Locale.ROOT, nameFormat, formatArgs));
      return newThread;
   }
}
