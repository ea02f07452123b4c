/*
 * Value key made of a document path and a read time split into whole seconds and nanoseconds.
 * Equality, hashing and the debug string all use all three fields.
 */
package unnamed;

import java.util.Objects;

public final class BackfillKey {
   public final String path;
   public final int readTimeSeconds;
   public final int readTimeNanos;

   public BackfillKey(String path, int readTimeSeconds, int readTimeNanos) {
      this.path = path;
      this.readTimeSeconds = readTimeSeconds;
      this.readTimeNanos = readTimeNanos;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof BackfillKey)) {
         return false;
      }
      BackfillKey other = (BackfillKey) obj;
      // The int fields are compared first and are cheap. Objects.equals lets two keys with null
      // paths still be equal.
      return readTimeSeconds == other.readTimeSeconds && readTimeNanos == other.readTimeNanos
            && Objects.equals(path, other.path);
   }

   @Override
   public final int hashCode() {
      // Hashes the same three fields that equals compares, so equal keys always share a hash.
      return Objects.hash(path, readTimeSeconds, readTimeNanos);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DocumentTypeBackfiller.BackfillKey(path=").append(path)
            .append(", readTimeSeconds=").append(readTimeSeconds).append(", readTimeNanos=");
      return BuilderUtils.appendIntAndBuild(readTimeNanos, ")", builder);
   }
}
