/*
 * Immutable wrapper around a string id. Equality and hash code depend only on that string, so two
 * instances with equal strings match as map keys. toString wraps the value in a labelled form.
 */
package unnamed;

public final class BsonObjectId {
   public final String value;

   public BsonObjectId(String value) {
      super();
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BsonObjectId)) {
         return false;
      } else {
         return this.value.equals(((BsonObjectId)other).value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return StringUtil.appendAndBuild(new StringBuilder("BsonObjectId{value='"), this.value, "'}");
   }
}
