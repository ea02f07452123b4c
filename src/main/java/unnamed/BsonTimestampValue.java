/*
 * Immutable pair of seconds and increment. Both are checked on construction to fit an unsigned
 * 32-bit range and are compared by value.
 */
package unnamed;

public final class BsonTimestampValue {
   public final long increment;
   public final long seconds;

   public BsonTimestampValue(long seconds, long increment) {
      // The valid range is 0 to 4294967295 (2^32 − 1). For example, −1 or 4294967296 fails here.
      // Seconds is checked before increment, so when both are out of range the seconds error is
      // the one reported.
      if (seconds >= 0L && seconds <= 4294967295L) {
         if (increment >= 0L && increment <= 4294967295L) {
            this.seconds = seconds;
            this.increment = increment;
         } else {
            long value = increment;
            String prefix = "The field 'increment' value (";
            String suffix = ") does not represent an unsigned 32-bit integer.";
            Checks.fail(ExceptionFactory.format(prefix, value, suffix));
            // If Checks.fail returns normally, throwing null raises a NullPointerException, so
            // construction never completes with a bad value.
            throw null;
         }
      } else {
         long value = seconds;
         String prefix = "The field 'seconds' value (";
         String suffix = ") does not represent an unsigned 32-bit integer.";
         Checks.fail(ExceptionFactory.format(prefix, value, suffix));
         throw null;
      }
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj instanceof BsonTimestampValue) {
         BsonTimestampValue other = (BsonTimestampValue)obj;
         if (this.seconds == other.seconds && this.increment == other.increment) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      // For example, seconds 1 and increment 2 give 1·31 + 2 = 33. Large products are truncated to
      // int, but equal values still hash alike.
      return (int)(this.seconds * 31L + this.increment);
   }

   public final String toString() {
      return StringBuilders.appendLongAndBuild(
         new StringBuilder("BsonTimestampValue{seconds=").append(this.seconds).append(", increment="),
         this.increment, "}");
   }
}
