/*
 * Forms a chain of configs through an atomically held parent reference. Each query walks up to the
 * root, where getConfig returns the shared DEFAULT and isEnabled and isActive return false. The
 * constructor registers a ChoiceListener with the source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class NestedConfig {
   public static final ContextWrapper2 DEFAULT = new ContextWrapper2((byte)8);
   public final SharedTaskHost source;
   public final AtomicReference parent = new AtomicReference(null);

   public NestedConfig(SharedTaskHost source) {
      this.source = source;
      source.register(new ChoiceListener(this, (byte)20));
   }

   // Falls back to the default when no parent is attached
   public final ContextWrapper2 getConfig() {
      NestedConfig parentConfig = (NestedConfig)this.parent.get();
      if (parentConfig == null) {
         return DEFAULT;
      }

      return parentConfig.getConfig();
   }

   public final boolean isEnabled() {
      NestedConfig parentConfig = (NestedConfig)this.parent.get();
      // The parent is read once into a local, so a concurrent change cannot fall between the null
      // check and the call.
      return parentConfig != null && parentConfig.isEnabled();
   }

   public final boolean isActive() {
      NestedConfig parentConfig = (NestedConfig)this.parent.get();
      return parentConfig != null && parentConfig.isActive();
   }
}
