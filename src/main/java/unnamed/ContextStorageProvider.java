/*
 * Chooses the process-wide ContextStorage once, when the class loads. It first tries to
 * instantiate io.grpc.override.ContextStorageOverride by reflection through its no-argument
 * constructor, and uses DefaultContextStorage if that fails.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class ContextStorageProvider {
   public static final ContextStorage storage;

   static {
      // A missing override class is recorded here and logged only after storage is assigned, at
      // FINE level, since it is the normal case.
      AtomicReference deferredError = new AtomicReference();
      ContextStorage created;
      try {
         created = Class.forName("io.grpc.override.ContextStorageOverride").asSubclass(ContextStorage.class).getConstructor().newInstance();
      } catch (ClassNotFoundException e) {
         deferredError.set(e);
         created = new DefaultContextStorage();
      } catch (Exception e) {
         Logger2.warn("Storage override failed to initialize", e);
         // Fall back to the default storage when the override fails to instantiate
         created = new DefaultContextStorage();
      }
      storage = created;

      Throwable error = (Throwable) deferredError.get();
      if (error != null) {
         (StorageLogs.logger).log(Level.FINE, "Storage override doesn't exist. Using default", error);
      }

   }
}
