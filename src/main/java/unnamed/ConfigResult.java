/*
 * Holds the outcome of a lookup: either a config object or a failed OperationStatus. The status
 * constructor rejects null and OK statuses, so error is set only for failures.
 */
package unnamed;

import java.util.Objects;

public final class ConfigResult {
   public final Object config;
   public final OperationStatus error;

   /**
    * error stays null here, but config itself may be null.
    */
   public ConfigResult(Object config) {
      super();
      this.config = config;
      this.error = null;
   }

   public ConfigResult(OperationStatus status) {
      super();
      this.config = null;
      Preconditions4.checkNotNull(status, "status");
      this.error = status;
      boolean notOk;
      if (!status.isOk()) {
         notOk = true;
      } else {
         notOk = false;
      }

      // The check passes only when notOk is true, so an OK status is rejected here.
      Preconditions4.checkArgument(notOk, "cannot use OK status: %s", status);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         boolean result;
         if (o != null) {
            label21: {
               Class otherType = o.getClass();
               Class type = ConfigResult.class;
               // Equal only to another ConfigResult whose error and config are both equal; either
               // field may be null.
               if (type == otherType) {
                  ConfigResult other = (ConfigResult)o;
                  if (Objects.equals(this.error, other.error) && Objects.equals(this.config, other.config)) {
                     result = true;
                     break label21;
                  }
               }

               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.error, this.config);
   }

   @Override
   public final String toString() {
      // Shows the config when it is non-null, else the error.
      Object config = this.config;
      StateHolder3 helper;
      if (config != null) {
         helper = ObjectHelpers.toStringHelper(this);
         helper.addNode(config, "config");
      } else {
         helper = ObjectHelpers.toStringHelper(this);
         helper.addNode(this.error, "error");
      }

      return helper.toString();
   }
}
